package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Item of ProdChInfo's ResourceList.
 */
@XStreamAlias("Resource")
public class Resource {
}
