/*
 * Data for a failed step: a numeric code and its message.
 */
package com.telmeno.core.adcore.core.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ErrorInfo {
    private int code;
    private String message;
}
