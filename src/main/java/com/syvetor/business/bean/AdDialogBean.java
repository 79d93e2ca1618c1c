/*
 * Dialog text fields; Lombok generates accessors, equals, hashCode and toString.
 */
package com.syvetor.business.bean;

import lombok.Data;

/**
 * 网页 showAdDialog 传来的弹框内容
 */
@Data
public class AdDialogBean {
    private String title;
    private String content;
    private String buttonText;
}
