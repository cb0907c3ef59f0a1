/*
 * Composite primary key of BusinessOrderDetail, made of a parent number of up to 32 characters and
 * an integer child number. equals and hashCode both use the two parts, so JPA and hash-based
 * collections treat two keys with the same values as the same key.
 */
package com.telnonor.business.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BusinessOrderDetailPK implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "PARENT_NO", unique = true, length = 32, nullable = false)
	private String parent_no;

	@Column(name = "CHILD_NO", unique = true, nullable = false)
	private int child_no;

	public BusinessOrderDetailPK() {
	}

	public BusinessOrderDetailPK(String parent_no, int child_no) {
		super();
		this.parent_no = parent_no;
		this.child_no = child_no;
	}

	/**
	 * @return the child_no
	 */
	public int getChild_no() {
		return child_no;
	}

	/**
	 * @param child_no
	 *            the child_no to set
	 */
	public void setChild_no(int child_no) {
		this.child_no = child_no;
	}

	/**
	 * @return the parent_no
	 */
	public String getParent_no() {
		return parent_no;
	}

	/**
	 * @param parent_no
	 *            the parent_no to set
	 */
	public void setParent_no(String parent_no) {
		this.parent_no = parent_no;
	}

	@Override
	public int hashCode() {
		// For child_no 2 and a null parent_no: 31*1+2 gives 33, then 31*33+0 gives 1023.
		final int prime = 31;
		int result = 1;
		result = prime * result + child_no;
		result = prime * result
				+ ((parent_no == null) ? 0 : parent_no.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares the exact class, so an instance of a subclass never equals a plain key.
		if (getClass() != obj.getClass())
			return false;
		BusinessOrderDetailPK other = (BusinessOrderDetailPK) obj;
		if (child_no != other.child_no)
			return false;
		// Two null parent numbers count as equal; null against a value does not.
		if (parent_no == null) {
			if (other.parent_no != null)
				return false;
		} else if (!parent_no.equals(other.parent_no))
			return false;
		return true;
	}

	

}
