/*
 * Wraps the single task id of an enterprise customer list transfer, bound by JAXB under the root
 * userInfoDownTask. The id is a Long, so an absent element leaves it null.
 */
package com.telnonor.iotpro.service.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 企业客户名单传输 任务与结果 vo
 */
@XmlRootElement(name = "userInfoDownTask")
@XmlAccessorType(XmlAccessType.FIELD)
public class UserInfoDownTaskVo implements Serializable {

    /**
     * 任务id
     */
    @XmlElement
    private Long taskId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

}
