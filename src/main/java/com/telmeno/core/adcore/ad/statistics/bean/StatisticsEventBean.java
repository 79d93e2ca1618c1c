package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * Base of the event beans that StatisticsReporter.reportEvent serialises field by field.
 */
public class StatisticsEventBean {
}
