package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The same shape as service.vo.OrderInfo.
 */
@XStreamAlias("OrderInfo")
public class OrderInfo extends com.telnonor.iotpro.service.vo.OrderInfo {
}
