package com.telnonor.iotpro.siinterface.entity;

/**
 * BODY of PULSERESPONSE; the same shape as adc.entity.PulseResponseBody.
 */
public class PulseResponseBody extends com.telnonor.iotpro.adc.entity.PulseResponseBody {
}
