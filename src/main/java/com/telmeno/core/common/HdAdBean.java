package com.telmeno.core.common;

import lombok.Data;

/** An interactive (hudong) ad as the server answers it. */
@Data
public class HdAdBean {
    /**
     * Field names follow the server's answer, so a renamed field stops being filled.
     */
    private String jumpProtocol;
    private String clickCallbackUrl;
    private String image;
    private String label;
}
