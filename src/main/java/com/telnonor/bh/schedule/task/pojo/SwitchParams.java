/*
 * Mutable holder for the parameters of a package switch: the package, product and package-source
 * codes, a status, and a list of service usage states.
 */
package com.telnonor.bh.schedule.task.pojo;

import java.util.List;

/**
 * 套餐切换-参数
 *
 */
public class SwitchParams {

    /**
     * 套餐编码
     */
    private String packageCode;
    /**
     * 产品编码
     */
    private String productCode;
    /**
     * 套餐来源
     */
    private String pkgSrc;

    /**
     * 服务使用状态列表
     */
    private List<String> serviceUsageStateList;

    /**
     * 状态
     */
    private String status;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPkgSrc() {
        return pkgSrc;
    }

    public void setPkgSrc(String pkgSrc) {
        this.pkgSrc = pkgSrc;
    }

    /**
     * The list is stored and returned as the same reference, so a caller that changes it after
     * setting it also changes this object's state.
     */
    public List<String> getServiceUsageStateList() {
        return serviceUsageStateList;
    }

    public void setServiceUsageStateList(List<String> serviceUsageStateList) {
        this.serviceUsageStateList = serviceUsageStateList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
