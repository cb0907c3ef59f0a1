/*
 * JPA entity for one row of BUSINESS_ORDER_DETAIL, a line of a business order identified by an
 * embedded key of parent number and child number. Each row carries an MSISDN, old and new package,
 * product and APN values, a state, result and result code, creation, end and package dates, and a
 * retry counter. Apart from its three constructors the class is only getters and setters, so it
 * checks no values itself. The constructors differ in whether the key object exists afterwards,
 * which matters to any code that reads the key.
 */
package com.telnonor.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "BUSINESS_ORDER_DETAIL")
public class BusinessOrderDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Composite key; the no-arg constructor fills it with an empty key, the String constructor
	 * leaves it null.
	 */
	@EmbeddedId
	protected BusinessOrderDetailPK businessOrderDetailPK;

	/**
	 * parent_no and child_no are plain fields apart from the same-named values inside
	 * businessOrderDetailPK; no code here copies between them, so setting one leaves the other
	 * unchanged.
	 */
	@Column(name = "parent_no")
	private String parent_no;

	@Column(name = "child_no")
	private int child_no;

	@Column(name = "order_no")
	private String order_no;

	/**
	 * tran_id and transId map to two separate columns, tran_id and transId, and are set
	 * independently.
	 */
	@Column(name = "tran_id")
	private String tran_id;

	@Column(name = "msisdn")
	private String msisdn;

	@Column(name = "type")
	private String type;

	@Column(name = "old_package_code")
	private String old_package_code;

	@Column(name = "new_package_code")
	private String new_package_code;

	@Column(name = "old_product_code")
	private String old_product_code;

	@Column(name = "new_product_code")
	private String new_product_code;

	@Column(name = "old_apn_id")
	private String old_apn_id;

	@Column(name = "new_apn_id")
	private String new_apn_id;

	@Column(name = "state")
	private String state;

	@Column(name = "result")
	private String result;

	@Column(name = "create_date")
	private Date create_date;

	@Column(name = "end_date")
	private Date end_date;

	@Column(name = "ec_code")
	private String ec_code;

	/**
	 * Primitive int, so a new object starts with retry_count 0 and the field can never hold null;
	 * child_no and businessModel behave the same way.
	 */
	@Column(name = "retry_count")
	private int retry_count;

	@Column(name = "pack_begin_time")
	private Date pack_begin_time;

	@Column(name = "pack_end_time")
	private Date pack_end_time;

	/**
	 * Stored as a String flag rather than a boolean; the class does not restrict its values.
	 */
	@Column(name = "has_local_saved")
	private String has_local_saved;

	@Column(name = "result_code")
	private String result_code;

	/**
	 * The Java name differs from the column: businessModel maps to business_model, just as
	 * effectiveMode maps to effective_mode and expDate to exp_date.
	 */
	@Column(name = "business_model")
	private int businessModel;

	@Column(name = "internalRequestId")
	private String internalRequestId;

	@Column(name = "transId")
	private String transId;
	@Column(name = "subSprodId")
	private String subSprodId;
	@Column(name = "effective_mode")
	private String effectiveMode;
	/**
	 * Kept as a String, unlike create_date, end_date and the pack times, which are Date, so no
	 * date parsing or checking happens here.
	 */
	@Column(name = "exp_date")
	private String expDate;

	/**
	 * Stores the given key as it is; a null key stays null.
	 */
	public BusinessOrderDetail(BusinessOrderDetailPK businessOrderDetailPK) {
		super();
		this.businessOrderDetailPK = businessOrderDetailPK;
	}

	/**
	 * JPA needs a no-arg constructor to build instances when loading rows; here it also sets a
	 * non-null empty key, with parent_no null and child_no 0, which can then be filled through the
	 * key's setters.
	 */
	public BusinessOrderDetail() {
		this.businessOrderDetailPK = new BusinessOrderDetailPK();
	}

	/**
	 * Sets only the parent_no field; businessOrderDetailPK stays null and every other field keeps
	 * its default, so getBusinessOrderDetailPK returns null for objects built this way.
	 */
	public BusinessOrderDetail(String parent_no) {
		this.parent_no = parent_no;
	}

	public String getParent_no() {
		return parent_no;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getType() {
		return type;
	}

	public String getOld_package_code() {
		return old_package_code;
	}

	public String getNew_package_code() {
		return new_package_code;
	}

	public String getState() {
		return state;
	}

	public String getResult() {
		return result;
	}

	public Date getCreate_date() {
		return create_date;
	}

	public Date getEnd_date() {
		return end_date;
	}

	public void setParent_no(String parent_no) {
		this.parent_no = parent_no;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOld_package_code(String old_package_code) {
		this.old_package_code = old_package_code;
	}

	public void setNew_package_code(String new_package_code) {
		this.new_package_code = new_package_code;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setCreate_date(Date create_date) {
		this.create_date = create_date;
	}

	public void setEnd_date(Date end_date) {
		this.end_date = end_date;
	}

	public String getTran_id() {
		return tran_id;
	}

	public void setTran_id(String tran_id) {
		this.tran_id = tran_id;
	}

	public String getEc_code() {
		return ec_code;
	}

	public void setEc_code(String ec_code) {
		this.ec_code = ec_code;
	}

	public int getRetry_count() {
		return retry_count;
	}

	public void setRetry_count(int retry_count) {
		this.retry_count = retry_count;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public int getChild_no() {
		return child_no;
	}

	public void setChild_no(int child_no) {
		this.child_no = child_no;
	}

	/**
	 * Returns the key object itself, so changes made through its setters change this entity's key.
	 */
	public BusinessOrderDetailPK getBusinessOrderDetailPK() {
		return businessOrderDetailPK;
	}

	public void setBusinessOrderDetailPK(
			BusinessOrderDetailPK businessOrderDetailPK) {
		this.businessOrderDetailPK = businessOrderDetailPK;
	}

	/**
	 * @return the old_apn_id
	 */
	public String getOld_apn_id() {
		return old_apn_id;
	}

	/**
	 * @param old_apn_id
	 *            the old_apn_id to set
	 */
	public void setOld_apn_id(String old_apn_id) {
		this.old_apn_id = old_apn_id;
	}

	/**
	 * @return the new_apn_id
	 */
	public String getNew_apn_id() {
		return new_apn_id;
	}

	/**
	 * @param new_apn_id
	 *            the new_apn_id to set
	 */
	public void setNew_apn_id(String new_apn_id) {
		this.new_apn_id = new_apn_id;
	}

	/**
	 * @return the old_product_code
	 */
	public String getOld_product_code() {
		return old_product_code;
	}

	/**
	 * @param old_product_code
	 *            the old_product_code to set
	 */
	public void setOld_product_code(String old_product_code) {
		this.old_product_code = old_product_code;
	}

	/**
	 * @return the new_product_code
	 */
	public String getNew_product_code() {
		return new_product_code;
	}

	/**
	 * @param new_product_code
	 *            the new_product_code to set
	 */
	public void setNew_product_code(String new_product_code) {
		this.new_product_code = new_product_code;
	}

	/**
	 * @return the packBeginTime
	 */
	public Date getPack_begin_time() {
		return pack_begin_time;
	}

	/**
	 * @param packBeginTime
	 *            the packBeginTime to set
	 */
	public void setPack_begin_time(Date packBeginTime) {
		this.pack_begin_time = packBeginTime;
	}

	/**
	 * @return the packEndTime
	 */
	public Date getPack_end_time() {
		return pack_end_time;
	}

	/**
	 * @param packEndTime
	 *            the packEndTime to set
	 */
	public void setPack_end_time(Date packEndTime) {
		this.pack_end_time = packEndTime;
	}

	/**
	 * @return the has_local_saved
	 */
	public String getHas_local_saved() {
		return has_local_saved;
	}

	/**
	 * @param has_local_saved
	 *            the has_local_saved to set
	 */
	public void setHas_local_saved(String has_local_saved) {
		this.has_local_saved = has_local_saved;
	}

	/**
	 * @return the result_code
	 */
	public String getResult_code() {
		return result_code;
	}

	/**
	 * @param result_code
	 *            the result_code to set
	 */
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	/**
	 * @return the businessModel
	 */
	public int getBusinessModel() {
		return businessModel;
	}

	/**
	 * @param businessModel
	 *            the businessModel to set
	 */
	public void setBusinessModel(int businessModel) {
		this.businessModel = businessModel;
	}

	/**
	 * @return the internalRequestId
	 */
	public String getInternalRequestId() {
		return internalRequestId;
	}

	/**
	 * @param internalRequestId
	 *            the internalRequestId to set
	 */
	public void setInternalRequestId(String internalRequestId) {
		this.internalRequestId = internalRequestId;
	}

	/**
	 * @return the transId
	 */
	public String getTransId() {
		return transId;
	}

	/**
	 * @param transId
	 *            the transId to set
	 */
	public void setTransId(String transId) {
		this.transId = transId;
	}

	/**
	 * @return the subSprodId
	 */
	public String getSubSprodId() {
		return subSprodId;
	}

	/**
	 * @param subSprodId
	 *            the subSprodId to set
	 */
	public void setSubSprodId(String subSprodId) {
		this.subSprodId = subSprodId;
	}

	/**
	 * @return the effectiveMode
	 */
	public String getEffectiveMode() {
		return effectiveMode;
	}

	/**
	 * @param effectiveMode
	 *            the effectiveMode to set
	 */
	public void setEffectiveMode(String effectiveMode) {
		this.effectiveMode = effectiveMode;
	}

	/**
	 * @return the expDate
	 */
	public String getExpDate() {
		return expDate;
	}

	/**
	 * @param expDate
	 *            the expDate to set
	 */
	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

}
