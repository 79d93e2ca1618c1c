/*
 * A field annotation that carries a property name. It is kept at runtime so reflection can read
 * value() from bean fields.
 */
package com.syvetor.business.statistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 神策事件属性名，标在 SensorsBean 的字段上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoSensorsField {
    String value();
}
