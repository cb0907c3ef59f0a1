/*
 * Carries one page of card customer records together with its paging details, bound by JAXB field
 * access under the root UserInfoPage.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 物联卡卡客户信息传输 vo
 */
@XmlRootElement(name = "UserInfoPage")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserInfoPageVo implements Serializable {
    /**
     * The wrapper annotation nests the entries as userInfos containing userInfo elements. A null
     * list leaves out the wrapper entirely, while an empty list writes an empty userInfos element.
     */
    @XmlElementWrapper(name = "userInfos")
    @XmlElement(name = "userInfo")
    private List<UserInfoVo> userInfos;

    /**
     * Paging details are nested as a single pageInfo element after the records.
     */
    @XmlElement
    private PageInfoVo pageInfo;

    public List<UserInfoVo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<UserInfoVo> userInfos) {
        this.userInfos = userInfos;
    }

    public PageInfoVo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoVo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
