package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One parameter (id and value) of an SI4104 member service, e.g. APNID.
 */
public class UserInfoMap {
    @XStreamAlias("ParaId")
    private String paraId;
    @XStreamAlias("ParaValue")
    private String paraValue;

    public UserInfoMap(String paraId, String paraValue) {
        this.paraId = paraId;
        this.paraValue = paraValue;
    }
}
