package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 4137
 * 集团成员付费计划管理
 */
@XStreamAlias("GroupPayPlanMagRequest")
public class SI4137_ECPayForReq {
	
	/**
	 * 操作类型
	 */
	@XStreamAlias("OprType")
	private String oprType;
	
	
	/**
	 * 集团订单号：	Organization Order ID：
	 */
	@XStreamAlias("OId")
	private String oId;
	
	
	/**
	 * 地市区号：	Region code：
	 */
	@XStreamAlias("Region")
	private String region;
	
	
	/**
	 * 付费模式： （默认0，不支持其他付费模式）	Payment Mode：（default,0, does not support other payment model） 
	 */
	@XStreamAlias("PayNo")
	private String payNo;
	
	
	/**
	 * 可选支付号码：	Optional Payment Number：
	 */
	@XStreamAlias("PayedNo")
	private String payedNo;
	
	
	/**
	 * 账单科目：	Bill subject：
	 */
	@XStreamAlias("SubjectId")
	private String subjectId;
	
	
	/**
	 * 计费层级：	Billing hierarchy group：
	 */
	@XStreamAlias("FeeGroupId")
	private String feeGroupId;
	
	
	/**
	 * 优先扣费顺序：	Priority deduction order：
	 */
	@XStreamAlias("DrawOrder")
	private String drawOrder;
	
	
	/**
	 * 扣费方式：	Deduction methods：
	 */
	@XStreamAlias("DrawMethod")
	private String drawMethod;
	
	
	/**
	 * 代付比例：	Rate of payment：
	 */
	@XStreamAlias("DrawValue")
	private String drawValue;
	
	
	/**
	 * 代付限额:	Payment limit：
	 */
	@XStreamAlias("PayLimit")
	private String payLimit;
	
	
	/**
	 * 支付周期：	Payment frequency：
	 */
	@XStreamAlias("CycleNum")
	private String cycleNum;
	
	
	/**
	 * 生效周期：	Beginning effective cycle：
	 */
	@XStreamAlias("StartDate")
	private String startDate;


	
	/**
	 * 1、操作类型为新增和修改时，结束周期与开通周期必填	When the operation type is added and modified, the end cycle of the end cycle must be filled.
	 * 2、操作类型为失效时，可以不填该参数	If the type is invalid, the parameter may be left blank.	
	 */
	@XStreamAlias("EndDate")
	private String endDate;


	/**
	 * Every field is a free String and null by default; XStream omits null fields, so unset values
	 * are left out of the request rather than sent empty.
	 */
	public String getOprType() {
		return oprType;
	}


	public void setOprType(String oprType) {
		this.oprType = oprType;
	}


	/**
	 * XStream reads the field directly, so the element is OId whatever these accessors are called.
	 */
	public String getoId() {
		return oId;
	}


	public void setoId(String oId) {
		this.oId = oId;
	}


	public String getRegion() {
		return region;
	}


	public void setRegion(String region) {
		this.region = region;
	}


	/**
	 * Nothing here fills in the default 0 for PayNo; callers must set it, or the element is
	 * omitted.
	 */
	public String getPayNo() {
		return payNo;
	}


	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}


	public String getPayedNo() {
		return payedNo;
	}


	public void setPayedNo(String payedNo) {
		this.payedNo = payedNo;
	}


	public String getSubjectId() {
		return subjectId;
	}


	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}


	public String getFeeGroupId() {
		return feeGroupId;
	}


	public void setFeeGroupId(String feeGroupId) {
		this.feeGroupId = feeGroupId;
	}


	public String getDrawOrder() {
		return drawOrder;
	}


	public void setDrawOrder(String drawOrder) {
		this.drawOrder = drawOrder;
	}


	public String getDrawMethod() {
		return drawMethod;
	}


	public void setDrawMethod(String drawMethod) {
		this.drawMethod = drawMethod;
	}


	/**
	 * The rate is kept as text; no range or number format is enforced here.
	 */
	public String getDrawValue() {
		return drawValue;
	}


	public void setDrawValue(String drawValue) {
		this.drawValue = drawValue;
	}


	public String getPayLimit() {
		return payLimit;
	}


	public void setPayLimit(String payLimit) {
		this.payLimit = payLimit;
	}


	public String getCycleNum() {
		return cycleNum;
	}


	public void setCycleNum(String cycleNum) {
		this.cycleNum = cycleNum;
	}


	public String getStartDate() {
		return startDate;
	}


	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}


	/**
	 * The rule that EndDate is required for add and modify is not checked here; callers must set
	 * it for those operation types.
	 */
	public String getEndDate() {
		return endDate;
	}


	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
		
}
