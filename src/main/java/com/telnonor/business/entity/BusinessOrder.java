/*
 * JPA entity for one row of BUSINESS_OPT_MASTER, the master record of a business order with its
 * type, state, start and end dates, creating user and EC code. master_order_no is the primary key;
 * no generation strategy is declared, so the caller must set it before the entity is persisted.
 * The class holds no logic beyond getters and setters.
 */
package com.telnonor.business.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="BUSINESS_OPT_MASTER")
public class BusinessOrder  implements Serializable{
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name="master_order_no")
	private String master_order_no;
	@Column(name="business_Type")
	private String business_Type;
	@Column(name="state")
	private String state;
	@Column(name="start_Date")
	private Date start_Date;
	@Column(name="end_Date")
	private Date end_Date;
	
	@Column(name="create_User")
	private String create_User;
	@Column(name="ec_Code")
	private String ec_Code;
	private String requestId;
	public String getBusiness_Type() {
		return business_Type;
	}
	public String getState() {
		return state;
	}
	public String getCreate_User() {
		return create_User;
	}
	public String getEc_Code() {
		return ec_Code;
	}
	public void setBusiness_Type(String business_Type) {
		this.business_Type = business_Type;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	public void setCreate_User(String create_User) {
		this.create_User = create_User;
	}
	public void setEc_Code(String ec_Code) {
		this.ec_Code = ec_Code;
	}
	public Date getStart_Date() {
		return start_Date;
	}
	public Date getEnd_Date() {
		return end_Date;
	}
	public void setStart_Date(Date start_Date) {
		this.start_Date = start_Date;
	}
	public void setEnd_Date(Date end_Date) {
		this.end_Date = end_Date;
	}
	public String getMaster_order_no() {
		return master_order_no;
	}
	public void setMaster_order_no(String master_order_no) {
		this.master_order_no = master_order_no;
	}
	public String getRequestId() {
		return requestId;
	}
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
	
	
	
	
}
