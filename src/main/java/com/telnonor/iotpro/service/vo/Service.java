/*
 * Service element used in SI4113 product lists and in SI4104 members. It holds a code, a name,
 * repeated PramsList elements and repeated UserInfo elements. The constructors fill code and
 * parameter lists, and setters fill the rest.
 */
package com.telnonor.iotpro.service.vo;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Services element of ProductList (SI4113) and Service element of an SI4104 member. Same fields as
 * siinterface.entity.Services, with this package's PramsList, plus the UserInfo list.
 */
public class Service {
    @XStreamAlias("ServiceCode")
    private String serviceCode;
    @XStreamAlias("ServiceName")
    private String serviceName;
    /**
     * Both lists are implicit: each PramsList or UserInfo element appears directly inside the
     * service element, with no wrapper.
     */
    @XStreamImplicit(itemFieldName = "PramsList")
    private List<PramsList> pramsList;
    @XStreamImplicit(itemFieldName = "UserInfo")
    private List<UserInfoMap> userInfoMap;

    /**
     * A no-argument constructor for building the object through setters.
     */
    public Service() {
    }

    public Service(String serviceCode, String serviceName, List<PramsList> pramsList) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.pramsList = pramsList;
    }

    /**
     * Leaves serviceName null, for messages that carry only the service code.
     */
    public Service(String serviceCode, List<PramsList> pramsList) {
        this.serviceCode = serviceCode;
        this.pramsList = pramsList;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUserInfoMap(List<UserInfoMap> userInfoMap) {
        this.userInfoMap = userInfoMap;
    }
}
