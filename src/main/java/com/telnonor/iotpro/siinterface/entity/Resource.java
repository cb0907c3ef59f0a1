package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The same shape as service.vo.Resource.
 */
@XStreamAlias("Resource")
public class Resource extends com.telnonor.iotpro.service.vo.Resource {
}
