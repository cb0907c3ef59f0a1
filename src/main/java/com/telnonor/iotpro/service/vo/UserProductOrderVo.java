package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Empty Serializable JAXB value; field access means any fields added are bound directly, not
 * through getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UserProductOrderVo implements Serializable {
    private static final long serialVersionUID = 1L;
}
