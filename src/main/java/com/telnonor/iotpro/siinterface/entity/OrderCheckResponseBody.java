package com.telnonor.iotpro.siinterface.entity;

/**
 * BODY of OrderCheckResponse; the same shape as adc.entity.OrderCheckResponseBody.
 */
public class OrderCheckResponseBody extends com.telnonor.iotpro.adc.entity.OrderCheckResponseBody {
}
