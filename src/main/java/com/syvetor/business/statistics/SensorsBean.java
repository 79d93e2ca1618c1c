package com.syvetor.business.statistics;

/**
 * 神策事件属性 bean 的基类：属性字段用 {@link AutoSensorsField} 标出属性名
 */
public abstract class SensorsBean {
}
