package com.telnonor.iotpro.adc.entity;

/**
 * Custinfo of the SI4124 reply; the same shape as siinterface.entity.FeeCustinfo.
 */
public class FeeCustinfo extends com.telnonor.iotpro.siinterface.entity.FeeCustinfo {
}
