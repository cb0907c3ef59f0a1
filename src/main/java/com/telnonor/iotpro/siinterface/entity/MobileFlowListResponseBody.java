/*
 * Holds a flow query result: the mobile number, the query and data types, the date range, and a
 * BillList that groups four lists of bill entries. No XStream annotations appear here, so element
 * names follow the field names as written. The lists inside BillList start as empty ArrayLists,
 * while the BillList field itself stays null until setBillList is called.
 */
package com.telnonor.iotpro.siinterface.entity;

import java.util.ArrayList;
import java.util.List;

public class MobileFlowListResponseBody {
	// 手机号码
	private String MobileNo;
	// 账务类型
	private String QueryType;
	// 数据类型
	private String DataType;
	// 查询开始日期
	private String BeginDate;
	// 查询结束日期
	private String EndDate;
	// 账单列表
	private BillList BillList;

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getQueryType() {
		return QueryType;
	}

	public void setQueryType(String queryType) {
		QueryType = queryType;
	}

	public String getDataType() {
		return DataType;
	}

	public void setDataType(String dataType) {
		DataType = dataType;
	}

	public String getBeginDate() {
		return BeginDate;
	}

	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public BillList getBillList() {
		return BillList;
	}

	public void setBillList(BillList billList) {
		BillList = billList;
	}

	/**
	 * BillList is a non-static inner class, so creating one needs an enclosing body instance, as
	 * in body.new BillList().
	 */
	public class BillList {
		// 通话类帐单
		private List<TalkInfo> TalkList = new ArrayList<TalkInfo>();
		// 上网数据帐单
		private List<DataInfo> DataList = new ArrayList<DataInfo>();
		// SP信息帐单
		private List<SPInfo> SPList = new ArrayList<SPInfo>();
		// 退赠跟踪
		private List<GifTorreturnInfo> GifTorreturnList = new ArrayList<GifTorreturnInfo>();

		/**
		 * Returns the stored list itself, so adding to it changes this bill list directly. It is
		 * empty rather than null unless a setter passed null.
		 */
		public List<TalkInfo> getTalkList() {
			return TalkList;
		}

		public void setTalkList(List<TalkInfo> talkList) {
			TalkList = talkList;
		}

		public List<DataInfo> getDataList() {
			return DataList;
		}

		public void setDataList(List<DataInfo> dataList) {
			DataList = dataList;
		}

		public List<SPInfo> getSPList() {
			return SPList;
		}

		public void setSPList(List<SPInfo> sPList) {
			SPList = sPList;
		}

		public List<GifTorreturnInfo> getGifTorreturnList() {
			return GifTorreturnList;
		}

		public void setGifTorreturnList(List<GifTorreturnInfo> gifTorreturnList) {
			GifTorreturnList = gifTorreturnList;
		}

	}
}
