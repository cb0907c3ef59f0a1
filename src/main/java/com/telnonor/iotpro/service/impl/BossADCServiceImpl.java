package com.telnonor.iotpro.service.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnonor.base.util.DateUtils;
import com.telnonor.base.util.Des3AdcUtils;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.base.util.EncryptToMD5;
import com.telnonor.iotpro.adc.entity.EcQueryResponse;
import com.telnonor.iotpro.adc.entity.FeeQueryResponse;
import com.telnonor.iotpro.adc.entity.FlowSerachRequest;
import com.telnonor.iotpro.adc.entity.FlowSerachRequestBody;
import com.telnonor.iotpro.adc.entity.FlowSerachResponse;
import com.telnonor.iotpro.adc.entity.OpenOrCancelServiceRequest;
import com.telnonor.iotpro.adc.entity.OpenOrCancelServiceRequestBody;
import com.telnonor.iotpro.adc.entity.OperationResponse;
import com.telnonor.iotpro.adc.entity.OptPackagesResponse;
import com.telnonor.iotpro.adc.entity.OptPackagesResponseBody;
import com.telnonor.iotpro.adc.entity.OrderCheckRequest;
import com.telnonor.iotpro.adc.entity.OrderCheckRequestBody;
import com.telnonor.iotpro.adc.entity.OrderCheckResponse;
import com.telnonor.iotpro.adc.entity.PersonInfoQueryResponse;
import com.telnonor.iotpro.adc.entity.PulseResponse;
import com.telnonor.iotpro.adc.entity.SI102Response;
import com.telnonor.iotpro.adc.entity.SI4104Req;
import com.telnonor.iotpro.adc.entity.SI4104ReqBody;
import com.telnonor.iotpro.adc.entity.SI4115Request;
import com.telnonor.iotpro.adc.entity.SI4115RequestBody;
import com.telnonor.iotpro.adc.entity.SI4115Response;
import com.telnonor.iotpro.adc.entity.SI4126Request;
import com.telnonor.iotpro.adc.entity.SI4126RequestBody;
import com.telnonor.iotpro.adc.entity.SI4126Response;
import com.telnonor.iotpro.adc.entity.Si4133ResponseBodyInfoListGiftinfo;
import com.telnonor.iotpro.adc.entity.Si4133ResponseBodyInfoListTotalinfo;
import com.telnonor.iotpro.adc.entity.UseStearmVO;
import com.telnonor.iotpro.service.BossADCService;
import com.telnonor.iotpro.service.vo.ADCResultVO;
import com.telnonor.iotpro.service.vo.EcQueryVO;
import com.telnonor.iotpro.service.vo.FlowSerachVO;
import com.telnonor.iotpro.service.vo.Member;
import com.telnonor.iotpro.service.vo.OperationVO;
import com.telnonor.iotpro.service.vo.OrderCheckVO;
import com.telnonor.iotpro.service.vo.ProdChInfo;
import com.telnonor.iotpro.service.vo.PulseVO;
import com.telnonor.iotpro.service.vo.UserInfoMap;
import com.telnonor.iotpro.siinterface.AdcSiRequest;
import com.telnonor.iotpro.siinterface.AdcSiResponse;
import com.telnonor.iotpro.siinterface.adc.ADCInterfaceForSISoap;
import com.telnonor.iotpro.siinterface.entity.CustInfo;
import com.telnonor.iotpro.siinterface.entity.OperationRequest;
import com.telnonor.iotpro.siinterface.entity.OperationRequestBody;
import com.telnonor.iotpro.siinterface.entity.OrderSpecialRequest;
import com.telnonor.iotpro.siinterface.entity.OrderSpecialRequestBody;
import com.telnonor.iotpro.siinterface.entity.Param;
import com.telnonor.iotpro.siinterface.entity.Params;
import com.telnonor.iotpro.siinterface.entity.PramsList;
import com.telnonor.iotpro.siinterface.entity.Product;
import com.telnonor.iotpro.siinterface.entity.ProductList;
import com.telnonor.iotpro.siinterface.entity.Products;
import com.telnonor.iotpro.siinterface.entity.PulseRequest;
import com.telnonor.iotpro.siinterface.entity.PulseRequestBody;
import com.telnonor.iotpro.siinterface.entity.SI4130Req;
import com.telnonor.iotpro.siinterface.entity.SI4130_MemberOrderResponse;
import com.telnonor.iotpro.siinterface.entity.Services;
import com.telnonor.iotpro.siinterface.entity.Services_menberToPool;
import com.telnonor.iotpro.siinterface.entity.User;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.iotpro.siinterface.utils.CXFClientUtil;
import com.telnonor.iotpro.siinterface.utils.CreateIDUtils;
import com.telnonor.iotpro.siinterface.utils.XmlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.beanutils.BeanUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this as the bean "bossADCService"; apart from the injected SOAP port it keeps
 * no fields, so each call works only on objects it creates itself plus that port.
 */
@Service("bossADCService")
public class BossADCServiceImpl implements BossADCService {
	/**
	 * The logger is looked up by a plain string name, so log configuration must refer to
	 * "BossADCServiceImpl" rather than the fully qualified class name.
	 */
	private static final  Logger logger = LoggerFactory.getLogger("BossADCServiceImpl");
	
	/**
	 * Generated SOAP client port for the SI interface; rspMsg is the only place that calls it, and
	 * it reapplies the timeout settings on this shared instance before every call.
	 */
	@Autowired
	ADCInterfaceForSISoap adcInterfaceForSISoap;
	
	/**
	 * Sends SI102 with the given token. The reply body is unmarshalled into SI102Response and the
	 * envelope's result code and message are then copied over it, so the returned code reflects
	 * the envelope rather than any code inside the body.
	 */
	@Override
	public SI102Response SI102(String tokan) throws Exception {
		 
		// A null transID makes requestHead generate one with CreateIDUtils; "9105" is sent as the
		// SIAppID and also goes into the signature.
		AdcSiRequest asr = requestHead("SI102","9105",null);
		PulseRequestBody prBody=new PulseRequestBody();
		prBody.setToken(tokan);
		PulseRequest pr=new PulseRequest();
		pr.setBody(prBody);
		// The body is marshalled to plain XML here; encryption happens later inside rspMsg, so the
		// header logged below still shows readable XML.
		String strXml= XmlUtil.toXml(pr); 

		asr.setSvcCont(strXml);

		logger.info("SI102请求报文");
		logger.info(XmlUtil.toXml(asr));
		
		// Created up front so the SOAP fault branch has an object to fill; on the normal path it
		// is replaced by the unmarshalled reply.
		SI102Response sI102Response=new SI102Response();
		
		try {
			AdcSiResponse rspMsg = this.rspMsg(asr,  "","单点登陆");
			logger.info("SI102应答报文");
			logger.info("ResultCode="+rspMsg.getResultCode());
			logger.info("ResultMsg="+rspMsg.getResultMsg());
			sI102Response=XmlUtil.toBean(rspMsg.getSvcCont(), SI102Response.class);
			// Integer.parseInt requires a numeric result code; a null or non-numeric one throws
			// NumberFormatException, which this catch does not handle, so it leaves the method.
			sI102Response.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			sI102Response.setResultMsg(rspMsg.getResultMsg());
		} catch (SOAPFaultException e) {
			sI102Response.setResultCode(1);
			sI102Response.setResultMsg(e.getMessage());
			e.printStackTrace();
		}
		return sI102Response;
		
	}
	
	
	/**
	 * SI4115 query keyed by the EC product code. On the normal path the plaintext request body is
	 * kept as the transmit message; on a SOAP fault only code 1 and the fault message are set.
	 */
	@Override
	public SI4115Response SI4115(String productCode) throws Exception {

		AdcSiRequest asr = requestHead("SI4115","9105",null);
		SI4115Request si4115Request=new SI4115Request();
		SI4115RequestBody body=new SI4115RequestBody();
		body.seteCPrdCode(productCode);
		si4115Request.setBody(body);
		String svcConXml= XmlUtil.toXml(si4115Request);
		
		asr.setSvcCont(svcConXml);

		logger.info("SI4115 产品余额查询请求报文");
		logger.info(XmlUtil.toXml(asr));
		SI4115Response sI4115Response=new SI4115Response();
		
		try {
			AdcSiResponse rspMsg = this.rspMsg(asr,  "","产品余额");
			logger.info("SI4115应答报文");
			logger.info("ResultCode="+rspMsg.getResultCode());
			logger.info("ResultMsg="+rspMsg.getResultMsg());	
			sI4115Response=XmlUtil.toBean(rspMsg.getSvcCont(), SI4115Response.class);
			sI4115Response.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			sI4115Response.setErrorMessage(rspMsg.getResultMsg());
			sI4115Response.setTransmitMessage(svcConXml);
		} catch (SOAPFaultException e) {
			sI4115Response.setResultCode(1);
			sI4115Response.setErrorMessage(e.getMessage());  
			e.printStackTrace();
		}	
		return sI4115Response;
	}
	
	/**
	 * SI4126 balance query for one number, sent as Userno. Mapping mirrors SI4115: the envelope
	 * code and message override the unmarshalled body, and the plaintext request body is returned
	 * as the transmit message.
	 */
	@Override
	public SI4126Response SI4126_personBalance(String msisdn) throws Exception {
		AdcSiRequest asr = requestHead("SI4126","9105",null);
		SI4126Request si4126Request=new SI4126Request();
		SI4126RequestBody body=new SI4126RequestBody();
		body.setUserno(msisdn);
		si4126Request.setBody(body);
		String svcConXml= XmlUtil.toXml(si4126Request);
		asr.setSvcCont(svcConXml);
		logger.info("SI4126 个人余额查询请求报文");
		logger.info(XmlUtil.toXml(asr));
		
		logger.info(svcConXml);
		SI4126Response si4126Response=new SI4126Response();
		
		try {
			// msisdn here only labels the log lines written inside rspMsg; it does not change the
			// request.
			AdcSiResponse rspMsg = this.rspMsg(asr, msisdn,"个人余额");
			logger.info("SI4126返回报文");
			logger.info("ResultCode="+rspMsg.getResultCode());
			logger.info("ResultMsg="+rspMsg.getResultMsg());
			logger.info("SvcCont="+rspMsg.getSvcCont());
			si4126Response=XmlUtil.toBean(rspMsg.getSvcCont(), SI4126Response.class);
			si4126Response.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			si4126Response.setErrorMessage(rspMsg.getResultMsg());  
			si4126Response.setTransmitMessage(svcConXml);  
		} catch (SOAPFaultException e) {
			si4126Response.setResultCode(1);
			si4126Response.setErrorMessage(e.getMessage()); 
			e.printStackTrace();
		}	
		return si4126Response;
	}

	
	/**
	 * Delegates with a null transID, so requestHead generates a new one.
	 */
	@Override
	public FlowSerachVO flowSerach(String servNumber, String type,String siAppID)
			throws Exception {
		return flowSerach(null,servNumber,type,siAppID);
	}

	/**
	 * SI4117 remaining-flow query. A result object is always returned: on the success code it
	 * carries AllInLeftValues and GiftLeftCount from the reply body; on any other code those stay
	 * unset and only the code and message are filled; a SOAP fault gives code 1 and the fault
	 * text.
	 */
	@Override
	public FlowSerachVO flowSerach(String transID,String servNumber, String type,String siAppID)
			throws Exception {
		// Only null is replaced by "9105"; an empty string is sent as given.
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode="SI4117";
		FlowSerachRequest m = new FlowSerachRequest(		
				new FlowSerachRequestBody(servNumber, type));
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		request.setSvcCont(XmlUtil.toXml(m));
		FlowSerachResponse r = new FlowSerachResponse();
		AdcSiResponse rspMsg = new AdcSiResponse();		
		// Printed to standard output before rspMsg runs, so the body shown here is still
		// plaintext.
		System.out.println(XmlUtil.toXml(request));
		Gson gson= new Gson();  
		StringBuffer sb=new StringBuffer(); 
		// The trace buffer collects transaction ID, request and reply as JSON and is logged once,
		// from whichever branch is taken.
		sb.append("流水号：").append(request.getTransID()).append("\n");
		FlowSerachVO vo=new FlowSerachVO();
		try {
			rspMsg = this.rspMsg(request, servNumber,"剩余流量");
			// Serialized after rspMsg, so the request's SvcCont in this trace is the encrypted
			// body that was actually sent.
			sb.append("请求报文：").append(gson.toJson(request)).append("\n");	 
			sb.append("响应报文：").append(gson.toJson(rspMsg)).append("\n");	
			// The reply body is unmarshalled only on the success code because rspMsg decrypts
			// SvcCont only in that case.
			if (ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())) {
				r = XmlUtil.toBean(rspMsg.getSvcCont(),
						FlowSerachResponse.class); 
				// Only these two values reach the VO; the rest of the reply body is dropped.
				vo.setAllInLeftValues(r.getBody().getAllInLeftValues());
				vo.setGiftLeftCount(r.getBody().getGiftLeftCount());
				logger.info(sb.toString());
			}else{
				logger.info(sb.toString()); 
			}
			r.setResultMsg(rspMsg.getResultMsg());
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setResultMsg(e.getMessage());
			e.printStackTrace();
			logger.error(sb.toString()+e.getMessage());
		}
		// Both paths end here, copying r's code and message into the VO; after a SOAP fault that
		// is code 1 and the fault text.
		vo.setResultCode(r.getResultCode());
		vo.setErrorMessage(r.getResultMsg());
		return vo;
	}

	/**
	 * Delegates with a null transID, so a fresh one is generated.
	 */
	@Override
	public ADCResultVO openOrCancelService(String mp, String ncode,
			String stype,String siAppID,String siCode) throws Exception {
		return openOrCancelService(null, mp, ncode, stype, siAppID, siCode);
	}
	
	/**
	 * SI536 request carrying mobile number, NCode, Stype and SICode in one body; stype is passed
	 * through without any check here. The reply body is not parsed: only the envelope code and
	 * message come back, with the plaintext body as the transmit message in both branches.
	 */
	@Override
	public ADCResultVO openOrCancelService(String transID,String mp, String ncode,
			String stype,String siAppID,String siCode) throws Exception {
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI536";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		// 给报文体赋值
	    OpenOrCancelServiceRequestBody body=new OpenOrCancelServiceRequestBody();
	    body.setMobileNo(mp);
	    body.setNCode(ncode);
	    body.setStype(stype);
	    body.setSICode(siCode);
	    OpenOrCancelServiceRequest oc=new OpenOrCancelServiceRequest(body);
	    String svcConXml =XmlUtil.toXml(oc);
	    request.setSvcCont(svcConXml);
	    
	    ADCResultVO r = new ADCResultVO();
		AdcSiResponse rspMsg = new AdcSiResponse();
		request.setSvcCont(svcConXml); 
		// The whole header is logged with the body still in plaintext because encryption happens
		// only inside rspMsg.
		logger.info("停开机请求报文："+XmlUtil.toXml(request));
		logger.info("停开机请求报文："+svcConXml);
		//调用服务
		try {
			rspMsg = this.rspMsg(request, mp,"停开机");
			logger.info("停开机响应报文："+XmlUtil.toXml(rspMsg));
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg());
			r.setTransmitMessage(svcConXml);
		} catch (SOAPFaultException e) {
			r.setTransmitMessage(svcConXml);
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Delegates with a null transID.
	 */
	@Override
	public ADCResultVO openOrCancelGPRS(String ecCode,String prdOrdNum,String areaCode,
			String optType,String mp,String siAppID)throws Exception {	
		
		return openOrCancelGPRS(null,ecCode,prdOrdNum,areaCode,optType,mp,siAppID);
	}
	
	/**
	 * SI4104 GPRS stop or start for a single member. optType must equal GPRS_ON or GPRS_OFF;
	 * anything else returns code 1 before any request is built or sent.
	 */
	@Override
	public ADCResultVO openOrCancelGPRS(String transID,String ecCode,String prdOrdNum,String areaCode,
			String optType,String mp,String siAppID)throws Exception {	
		// The constants are the receivers of equals, so a null optType simply fails both tests and
		// lands in the rejection branch instead of throwing.
		if(!ADCInterfaceConstants.GPRS_OFF.equals(optType) && !ADCInterfaceConstants.GPRS_ON.equals(optType))
			return new ADCResultVO(1,"操作类型参数值有误！");
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4104"; //操作成员的套餐接口（GPRS停开）
	    AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);	
	    SI4104ReqBody body=new SI4104ReqBody(ecCode,prdOrdNum,areaCode);
	    Member member=new Member(optType,mp,DateUtils.getCurrTime(),null);
	    // Arrays.asList gives a fixed-size list holding exactly one member, which matches the
	    // index-0 read of the reply below.
	    body.setMemberList(Arrays.asList(member));
	    SI4104Req req=new SI4104Req(body);
	    String svcConXml =XmlUtil.toXml(req);
	    request.setSvcCont(svcConXml);
	    logger.info("gprs停开请求报文："+XmlUtil.toXml(request));
	    logger.info("gprs停开请求报文："+svcConXml);
	    AdcSiResponse rspMsg = new AdcSiResponse();
		ADCResultVO r = new ADCResultVO();
		StringBuffer sb=new StringBuffer();
		//调用服务
		try {
			rspMsg = this.rspMsg(request, mp,"gprs停开");
			logger.info("gprs停开响应报文："+XmlUtil.toXml(rspMsg));
			// Starts as an empty string so callers get "" rather than null unless the success
			// branch finds an apply code.
			r.setOrderNo("");
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg());
			r.setTransmitMessage(svcConXml);
			// On success the decrypted body is unmarshalled as PulseResponse and the first
			// member's ApplyCode becomes the order number; an empty member list makes get(0) throw
			// IndexOutOfBoundsException, which this catch does not handle.
			if(rspMsg.getResultCode().equals(ADCInterfaceConstants.SUCC_RESULT_CODE)){
				PulseResponse mo =XmlUtil.toBean(rspMsg.getSvcCont(),PulseResponse.class);
				r.setOrderNo(mo.getBody().getMember().get(0).getApplyCode());
			}
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			r.setTransmitMessage(svcConXml);
			r.setOrderNo("");
			e.printStackTrace();
			logger.error(sb.toString()+e.getMessage());
		}
		return r;
	}	
	
	/**
	 * @param msisdn
	 *            要变更的个人号码，原套餐生成的subid之一
	 * @param ecCode
	 *            集团编码
	 * @param productCode
	 *            资费计划（全国GPRS共享池或PN-专网）
	 * @param newPackageCode
	 *            变更后的要开通的套餐
	 * @param newService
	 *            变更后的要开通的服务（无时,传空字符串）
	 * @param oldPackageCode
	 *            原来的套餐
	 * @param oldService
	 *            原来的服务（无时,传空字符串）
	 * @param type
	 *            PN.企业模式，其他为G位网模式
	 * @throws Exception
	 */
	@Override
	public ADCResultVO memPkgUpdate(String msisdn, String ecCode,
			String productCode, String newPackageCode, String newService,
			String oldPackageCode, String oldService, String type)
			throws Exception {
		// Builds one SI4130 member request with two products in this order: the old package
		// unsubscribed (opt 4) by its current SubSprodId, then the new package subscribed (opt 0),
		// both with payFlag "0" and effType "3". The group customer ID comes from SI4120 for
		// ecCode and is sent with customer type "3".
		ArrayList<Product> productList = new ArrayList<Product>();
		String subid="";
		String flag="";
		// type "PN" switches the User product code and the header SIAppID to "I00010300001" and
		// adds pack product I00010100027 to both products; any other value, including null, uses
		// "9105".
		if ("PN".equals(type)) {
			flag = "I00010300001";
		} else {
			flag = "9105";
		}
		// Reads current subscriptions with SI4123 query type "0". The loop does not break, so if
		// several entries share oldPackageCode the last one wins, and that list comes from a
		// HashMap, so its order is unspecified. No match leaves subid as "", which is still sent
		// as MemberNum.
		OperationVO opo=this.getEcOrPcOrder(generateTransID(),"9105","0",msisdn,null);
		for(ProdChInfo p:opo.getProdChInfoList()){
			if(p.getProdId().equals(oldPackageCode)){
				subid=p.getSubSprodId();
			}
		}
		
		//查询custid
		String custId=getEcInfo(ecCode, "9105").getCustID();
		//退订
		Services_menberToPool services = new Services_menberToPool();
		ArrayList<com.telnonor.iotpro.siinterface.entity.Service> serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		com.telnonor.iotpro.siinterface.entity.Service service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode(oldService);
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		
		Product product = new Product();
		product.setOptType("4");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum(subid);
		product.setProductCode(oldPackageCode);
		if ("PN".equals(type))
			product.setPackProdid("I00010100027");
		product.setPayFlag("0");
		product.setEffType("3");
		// An empty oldService omits the Services element; null is not equal to "", so a null
		// oldService still attaches a service with a null code.
		if(!"".equals(oldService))
			product.setServices(services);
		productList.add(product);

		//  订购(包)

		services = new Services_menberToPool();
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode(newService);
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		

		product = new Product();
		product.setOptType("0");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum("");
		product.setProductCode(newPackageCode);
		if ("PN".equals(type))
			product.setPackProdid("I00010100027");
		product.setPayFlag("0");
		product.setEffType("3");
		// Same rule for the new product: "" omits Services, null still attaches one.
		if(!"".equals(newService))
			product.setServices(services);
		productList.add(product);

		Products products = new Products();
		products.setProductList(productList);

		com.telnonor.iotpro.siinterface.entity.Member member = new com.telnonor.iotpro.siinterface.entity.Member();
		member.setOptType("5");// 0-新加成员 2-变更成员 4-退订成员 5-转入成员
		member.setMobile(msisdn);
		member.setProducts(products);
		
		ArrayList<com.telnonor.iotpro.siinterface.entity.Member> memberList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Member>();
		memberList.add(member);

		User user = new User();
		user.seteCPrdCode(productCode);
		user.setProductCode(flag);
		// SyAppCode gets its own UUID from generateTransID, separate from the header's transaction
		// ID built below with CreateIDUtils.
		user.setSyAppCode(generateTransID());
		user.setMemberList(memberList);

		CustInfo custInfo = new CustInfo();
		custInfo.setCustId(custId);
		custInfo.setCustType("3");
		custInfo.setEcCode(ecCode);
		custInfo.setUser(user);
		// 报文体的标签

		SI4130Req sI4130Req = new SI4130Req();
		sI4130Req.setCustInfo(custInfo);

		String svcConXml = XmlUtil.toXml(sI4130Req);

		logger.info("成员套餐修改SI4130报文："+svcConXml);
		String bizCode = "SI4130";
		// The header SIAppID is the same flag chosen above, so a PN change is sent and signed
		// under "I00010300001".
		AdcSiRequest request = this.requestHead(bizCode, flag,
				CreateIDUtils.generateTransID());
		request.setSvcCont(svcConXml);
		ADCResultVO vo = new ADCResultVO();
		// 调用服务
		try {
			// The surrounding catch takes any Exception, not only SOAP faults, so a failed
			// unmarshal also yields code 1 with the exception message and an empty order number.
			AdcSiResponse rspMsg = this.rspMsg(request, msisdn, "成员套餐修改");
			logger.info("成员套餐修改SI4130接收报文："+rspMsg.getSvcCont());
			// 得到相应的报文

			SI4130_MemberOrderResponse mo = XmlUtil.toBean(
					rspMsg.getSvcCont(), SI4130_MemberOrderResponse.class);
			// Code and message come from the SI4130 reply body rather than the envelope, and
			// CrmApplyCode becomes the order number.
			vo.setResultCode(mo.getResultCode());
			vo.setErrorMessage(mo.getResultMessage());
			// The transmit message joins the sent body and the decrypted reply, separated by ";".
			vo.setTransmitMessage(svcConXml+";接收报文："+rspMsg.getSvcCont());
			vo.setOrderNo(mo.getCrmApplyCode());

		} catch (Exception e) {
			vo.setResultCode(1);
			vo.setErrorMessage(e.getMessage());
			vo.setTransmitMessage(svcConXml);
			vo.setOrderNo("");
			e.printStackTrace();
		}
		return vo;
	}
	
	/**
	 * @param msisdn      要变更的个人号码
	 * @param ecCode      集团编码
	 * @param newPackageCode 要转入带裸卡行业专网套餐
	 * @param newServiceCode 要开通的服务编码（无时,传空字符串）
	 * @param productCode 资费计划
	 * @throws Exception
	 */
	@Override
	public ADCResultVO specialMemPkgAdd(String msisdn, String ecCode,
			String newPackageCode, String newServiceCode,String productCode)
			throws Exception {
		// Adds newPackageCode and its companion products to a number through one SI4130 request,
		// ordering only the companions it does not already hold. Product order is:
		// AppendAttr.I00010300001 with op type "2", optional prod.99910100001037, the new package
		// packed under prod.99910100001037, then optional prod.99910100001036.
		ArrayList<Product> productList = new ArrayList<Product>();
		//原状态
		String subid_I00010300001="";
		// Each SubSprodId starts as "" and stays "" when SI4123 lists no such product; that empty
		// value is the test for whether to order it.
		String subid_99910100001036="";
		String subid_99910100001037="";
		
		// All three IDs come from one SI4123 scan; without breaks, a product listed twice keeps
		// the SubSprodId of its last occurrence in the HashMap-ordered list.
		OperationVO opo=this.getEcOrPcOrder(generateTransID(),"9105","0",msisdn,null);
		for(ProdChInfo p:opo.getProdChInfoList()){
			if(p.getProdId().equals("AppendAttr.I00010300001")){
				subid_I00010300001=p.getSubSprodId();
			}
			if(p.getProdId().equals("prod.99910100001037")){
				subid_99910100001037=p.getSubSprodId();
			}
			if(p.getProdId().equals("prod.99910100001036")){
				subid_99910100001036=p.getSubSprodId();
			}
		}
		
		String custId=getEcInfo(ecCode, "9105").getCustID();
		//变更原个人号码的AppendAttr.I00010300001
		Services_menberToPool services = new Services_menberToPool();
		ArrayList<com.telnonor.iotpro.siinterface.entity.Service> serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		com.telnonor.iotpro.siinterface.entity.Service service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode("Ser.I00010300001");
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		
		Product product = new Product();
		// Op type "2" targets the existing AppendAttr.I00010300001 subscription by its SubSprodId
		// and attaches service Ser.I00010300001; if SI4123 showed none, MemberNum is sent as "".
		product.setOptType("2");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum(subid_I00010300001);
		product.setProductCode("AppendAttr.I00010300001");
		product.setPayFlag("0");
		product.setEffType("2");
		product.setServices(services);
		productList.add(product);

		product = new Product();
		product.setOptType("0");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum("");
		product.setProductCode("prod.99910100001037");
		product.setPayFlag("0");
		product.setEffType("2");
		// Added only when not already held, so repeating the call does not order
		// prod.99910100001037 twice; the product object is built either way.
		if(subid_99910100001037.equals("")){
			productList.add(product);
		}

		// 加PN包
		services = new Services_menberToPool();
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode(newServiceCode);
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		

		product = new Product();
		product.setOptType("0");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum("");
		product.setProductCode(newPackageCode);
		// The new package is packed under prod.99910100001037 whether that parent is being ordered
		// now or already exists.
		product.setPackProdid("prod.99910100001037");
		product.setPayFlag("0");
		product.setEffType("2");
		// An empty newServiceCode omits Services; null still attaches a service with a null code.
		if(!"".equals(newServiceCode))
			product.setServices(services);
		productList.add(product);
		
		// 加裸卡包
		services = new Services_menberToPool();
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode("");
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		

		product = new Product();
		product.setOptType("0");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum("");
		product.setProductCode("prod.99910100001036");
		product.setPackProdid("prod.99910100001037");
		product.setPayFlag("0");
		product.setEffType("2");
		// prod.99910100001036 follows the same rule: it is ordered only when SI4123 showed no
		// SubSprodId for it.
		if(subid_99910100001036.equals("")){
			productList.add(product);
		}
		

		Products products = new Products();
		products.setProductList(productList);

		com.telnonor.iotpro.siinterface.entity.Member member = new com.telnonor.iotpro.siinterface.entity.Member();
		member.setOptType("5");// 0-新加成员 2-变更成员 4-退订成员 5-转入成员
		member.setMobile(msisdn);
		member.setProducts(products);
		
		ArrayList<com.telnonor.iotpro.siinterface.entity.Member> memberList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Member>();
		memberList.add(member);

		User user = new User();
		user.seteCPrdCode(productCode);
		// Product code, header SIAppID and therefore the signature all use "I00010300001" here,
		// with no caller override.
		user.setProductCode("I00010300001");
		user.setSyAppCode(generateTransID());
		user.setMemberList(memberList);

		CustInfo custInfo = new CustInfo();
		custInfo.setCustId(custId);
		custInfo.setCustType("3");
		custInfo.setEcCode(ecCode);
		custInfo.setUser(user);
		// 报文体的标签

		SI4130Req sI4130Req = new SI4130Req();
		sI4130Req.setCustInfo(custInfo);

		String svcConXml = XmlUtil.toXml(sI4130Req);

		logger.info("专网专号套餐叠加SI4130报文："+svcConXml);
		String bizCode = "SI4130";
		AdcSiRequest request = requestHead(bizCode, "I00010300001",
				CreateIDUtils.generateTransID());
		request.setSvcCont(svcConXml);
		ADCResultVO vo = new ADCResultVO();
		// 调用服务
		try {
			// As in memPkgUpdate, any exception, including a failed unmarshal, becomes code 1;
			// otherwise code, message and order number come from the SI4130 reply body.
			AdcSiResponse rspMsg = this.rspMsg(request, msisdn, "专网专号套餐叠加");
			logger.info("专网专号套餐叠加SI4130接收报文："+rspMsg.getSvcCont());
			// 得到相应的报文

			SI4130_MemberOrderResponse mo = XmlUtil.toBean(
					rspMsg.getSvcCont(), SI4130_MemberOrderResponse.class);
			vo.setResultCode(mo.getResultCode());
			vo.setErrorMessage(mo.getResultMessage());
			vo.setTransmitMessage(svcConXml+";接收报文："+rspMsg.getSvcCont());
			vo.setOrderNo(mo.getCrmApplyCode());

		} catch (Exception e) {
			vo.setResultCode(1);
			vo.setErrorMessage(e.getMessage());
			vo.setTransmitMessage(svcConXml);
			vo.setOrderNo("");
			e.printStackTrace();
		}
		return vo;
	}
	
	/**
	 * @param msisdn       要变更的个人号码
	 * @param ecCode       集团编码
	 * @param siAppID      SIAppID（专网专号的launcode）
	 * @param openOrCancel 1开机，0停机
	 * @throws Exception
	 */
	@Override
	public ADCResultVO specialOpenOrCancelGprs(String siAppID,String openOrCancel, String msisdn, String ecCode,String productCode) throws Exception {

		// Stops or starts GPRS for a number that holds both I00010100027 and I00010100085. The
		// SubSprodId of I00010100085 chooses the route: one starting with "800" goes through
		// SI4130, any other through SI4113 followed by fee query and commit.
		String subSprodId_27 = "";
		String subSprodId_85 = "";
		// siAppID is passed as given; getEcOrPcOrder replaces null with "9105".
		OperationVO opo = this.getEcOrPcOrder(generateTransID(), siAppID,
				"0", msisdn, null);
		for (ProdChInfo p : opo.getProdChInfoList()) {
			if (p.getProdId().equals("I00010100027")) {
				subSprodId_27 = p.getSubSprodId();
			} else if (p.getProdId().equals("I00010100085")) {
				subSprodId_85 = p.getSubSprodId();
			}
		}
		// Both IDs must be non-empty; otherwise code 1 is returned and nothing is submitted.
		if (!"".equals(subSprodId_27) && !"".equals(subSprodId_85)) {
			// Example: SubSprodId "800123" goes to specialGprsIs800 and "810123" to
			// specialGprsNot800.
			if(subSprodId_85.startsWith("800")){
				return specialGprsIs800(siAppID,msisdn,openOrCancel,subSprodId_27,subSprodId_85,ecCode,productCode);
			}else{
				return specialGprsNot800(siAppID,msisdn,openOrCancel,subSprodId_27,subSprodId_85);
			}
			
		} else {
			return new ADCResultVO(1, "未订购I00010100085或I00010100027套餐");
		}
	}
	
	/**
	 * Sends an SI4130 change (member opt "2", product op type "2") for the I00010100085
	 * subscription identified by subSprodId_85, setting parameter M2M_StopOrResume to openOrCancel
	 * with op type "2" on service S00010100085. The group customer ID comes from SI4120 for
	 * ecCode. Any exception during the call or unmarshal is reported as code 1; otherwise code,
	 * message and CrmApplyCode come from the reply body.
	 */
	private ADCResultVO specialGprsIs800(String siAppID,String msisdn, String openOrCancel, String subSprodId_27, String subSprodId_85,
			String ecCode, String productCode)throws Exception {
		// getEcInfo applies its own "9105" default, so a null siAppID works here even though this
		// method only defaults it further down for the header.
		String custId = getEcInfo(ecCode, siAppID)
				.getCustID();
		Param param = new Param();
		param.setOpType("2");
		param.setParamCode("M2M_StopOrResume");
		param.setParamValue(openOrCancel);
		ArrayList<Param> pramsList = new ArrayList<Param>();
		pramsList.add(param);
		Params params = new Params();
		params.setPramsList(pramsList);
		Services_menberToPool services = new Services_menberToPool();
		ArrayList<com.telnonor.iotpro.siinterface.entity.Service> serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		com.telnonor.iotpro.siinterface.entity.Service service = new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode("S00010100085");
		service.setParams(params);
		serviceList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services.setServiceList(serviceList);
		
		ArrayList<Product> productList = new ArrayList<Product>();
		
		Product product = new Product();
		product=new Product();
		product.setOptType("2");// 0-新加订购 4-退订 5-转入 其他-内部使用
		product.setMemberNum(subSprodId_85);
		product.setProductCode("I00010100085");
		product.setPayFlag("0");
		product.setEffType("2");
		product.setServices(services);
		productList.add(product);
		

		Products products = new Products();
		products.setProductList(productList);

		com.telnonor.iotpro.siinterface.entity.Member member = new com.telnonor.iotpro.siinterface.entity.Member();
		member.setOptType("2");// 0-新加成员 2-变更成员 4-退订成员 5-转入成员
		member.setMobile(msisdn);
		member.setProducts(products);
		
		ArrayList<com.telnonor.iotpro.siinterface.entity.Member> memberList = new ArrayList<com.telnonor.iotpro.siinterface.entity.Member>();
		memberList.add(member);

		User user = new User();
		user.seteCPrdCode(productCode);
		user.setProductCode("I00010300001");
		user.setSyAppCode(CreateIDUtils.generateTransID());
		user.setMemberList(memberList);

		CustInfo custInfo = new CustInfo();
		custInfo.setCustId(custId);
		custInfo.setCustType("3");
		custInfo.setEcCode(ecCode);
		custInfo.setUser(user);
		// 报文体的标签

		SI4130Req sI4130Req = new SI4130Req();
		sI4130Req.setCustInfo(custInfo);

		String svcConXml = XmlUtil.toXml(sI4130Req);

		logger.info("专网专号GPRS停开SI4130报文："+svcConXml);
		// The default is applied only at this point, so the header gets "9105" for a null siAppID.
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4130";
		AdcSiRequest request = requestHead(bizCode, siAppID,
				CreateIDUtils.generateTransID());
		request.setSvcCont(svcConXml);
		
		ADCResultVO vo = new ADCResultVO();
		// 调用服务
		try {
			AdcSiResponse rspMsg = this.rspMsg(request, msisdn, "专网专号GPRS停开");
			logger.info("专网专号GPRS停开SI4130接收报文："+rspMsg.getSvcCont());
			// 得到相应的报文

			SI4130_MemberOrderResponse mo = XmlUtil.toBean(
					rspMsg.getSvcCont(), SI4130_MemberOrderResponse.class);
			vo.setResultCode(mo.getResultCode());
			vo.setErrorMessage(mo.getResultMessage());
			vo.setTransmitMessage(svcConXml+";接收报文："+rspMsg.getSvcCont());
			vo.setOrderNo(mo.getCrmApplyCode());

		} catch (Exception e) {
			vo.setResultCode(1);
			vo.setErrorMessage(e.getMessage());
			vo.setTransmitMessage(svcConXml);
			vo.setOrderNo("");
			e.printStackTrace();
		}
		
		return vo;
	}
	/**
	 * Changes GPRS state through an individual SI4113 order and then runs the chain SI4124 fee
	 * query, then SI4114 commit, both keyed by the CrmApplyCode from the SI4113 reply. A null
	 * siAppID becomes "9105". The result is code 1 when the number has no customer ID, the SI4113
	 * result when it is not 0, the fee result when the fee query fails, and otherwise the commit
	 * result with the combined transmit text.
	 */
	private ADCResultVO specialGprsNot800(String siAppID,String msisdn, String openOrCancel, String subSprodId_27, String subSprodId_85)throws Exception {
		StringBuffer sb=new StringBuffer();
		/*1、调用SI4131查询到号码所属的custId；
			2、调用SI4113发送套餐关系，{用surpodId查询 变更套餐I00010100085}{参数为开停机参数}
			{ParamCode="M2M_StopOrResume" ParamValue=openOrCancel OPType="2"}
			*/
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4113";
		// The header is built before the SI4131 lookup, and each gets its own UUID transaction ID
		// from generateTransID.
		AdcSiRequest request = this.requestHead(bizCode, siAppID, generateTransID());
			//1、调用SI4131查询到号码所属的custId；
		PersonInfoQueryResponse personInfo = this.SI4131_queyPersonInfo(siAppID, msisdn,generateTransID());
		String custId = personInfo.getSubInfo().getCustId();
		// An empty customer ID ends the flow with code 1 before anything is submitted.
		if(custId.equals("")){
			return new ADCResultVO(1,"手机号码:"+msisdn+",未查询到custId");
		}
			//2、调用SI4113发送套餐关系，{用surpodId查询}{参数为开停机参数}
		List<ProductList> list=new ArrayList<ProductList>();
		//I00010100027
		Services services27=new Services("S00010100027",null);
		// I00010100027 is sent with op type "2", its service S00010100027 and its current
		// SubSprodId, alongside the parameter change below.
		ProductList pro27=new ProductList("2","I00010100027",services27,null,"2");
		pro27.setSubSprodId(subSprodId_27);
		list.add(pro27);
		
		// The stop/resume value travels as a parameter with op type "2" on service S00010100085;
		// openOrCancel is passed through unchecked.
		List<PramsList> pramsList=Arrays.asList(new PramsList("2", "M2M_StopOrResume", openOrCancel));
		Services services85=new Services("S00010100085",pramsList);
		ProductList prola85=new ProductList("2","I00010100085",services85,null,"2");
		prola85.setSubSprodId(subSprodId_85);
		// I00010100085 is linked to its parent by package code I00010100027.
		prola85.setPackageCode("I00010100027");
		list.add(prola85);
		OrderSpecialRequestBody body=new OrderSpecialRequestBody();
		body.setProductList(list);
		// Customer type "1" matches the individual type that the fee query and commit below also
		// use.
		body.setCustInfo(new CustInfo(custId,"1"));
		body.setServnumber(msisdn);
		body.setRecType("ChangeProduct");
		OrderSpecialRequest req = new OrderSpecialRequest(body);
		String svcConXml = XmlUtil.toXml(req);
		request.setSvcCont(svcConXml);
		// The buffer starts with the sent body and later gains the decrypted reply and the
		// commit's transmit text, giving one combined trace.
		sb.append(svcConXml);
		logger.info(msisdn+"专网专号GPRS停开SI4113报文："+svcConXml);
		ADCResultVO resp = new ADCResultVO();
		AdcSiResponse rspMsg=new AdcSiResponse();
		try {
			rspMsg = this.rspMsg(request, msisdn,"专网专号GPRS停开");
			sb.append("专网专号GPRS停开SI4113接收报文:").append(rspMsg.getSvcCont());
			logger.info("专网专号GPRS停开SI4113接收报文");
			logger.info("ResultCode="+rspMsg.getResultCode());
			logger.info("ResultMsg="+rspMsg.getResultMsg());
			logger.info("SvcCont="+rspMsg.getSvcCont());
			resp.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			resp.setErrorMessage(rspMsg.getResultMsg());
			resp.setTransmitMessage(sb.toString());
			resp.setOrderNo("");
		} catch (SOAPFaultException e) {
			resp.setResultCode(1);
			resp.setErrorMessage(e.getMessage());
			e.printStackTrace();
			resp.setTransmitMessage(sb.toString());
			resp.setOrderNo("");
		}
		//更改套餐状态
		if(resp.getResultCode()==0){
			// Success is tested as result code 0; a SOAP fault has already set 1 and skips this
			// branch. The reply is parsed again as OrderCheckResponse to get the CrmApplyCode that
			// both the fee query and the commit need.
			OrderCheckResponse or=XmlUtil.toBean(rspMsg.getSvcCont(),OrderCheckResponse.class);
			resp.setOrderNo(or.getBody().getCrmApplyCode());
			FeeQueryResponse fee=this.SI4124(CreateIDUtils.generateTransID(),siAppID,or.getBody().getCrmApplyCode(), "1",custId,msisdn);
			if(fee.getResultCode()!=0){
				// A failed fee query returns its code and message with the order number, and no
				// commit is sent.
				return new ADCResultVO(fee.getResultCode(),fee.getResultMsg(),resp.getTransmitMessage(),or.getBody().getCrmApplyCode());
			}else{
				// The commit goes out with SIAppID "9105" regardless of the siAppID used for the
				// SI4113 order.
				ADCResultVO r=this.updateEcOrPcPKGcommit(generateTransID(), "9105",or.getBody().getCrmApplyCode(), custId, "1", msisdn);
				sb.append(r.getTransmitMessage());
				return new ADCResultVO(r.getResultCode(),r.getErrorMessage(),sb.toString(),or.getBody().getCrmApplyCode());
			}
		}else{
			return resp;
		}
		
	}
	/**
	 * Delegates with a null transID.
	 */
	@Override
	public EcQueryVO getEcInfo(String ecCode, String siAppID)
			throws Exception {
		return getEcInfo(null, ecCode, siAppID);
	}

	/**
	 * Adds newPackageCode to an individual number through SI4113; a null siAppID becomes
	 * "I00010300001" here, not "9105". Steps: customer ID from SI4131, a check through SI4123
	 * whether prod.99910100001037 is held, an order for it if not, the new package ordered under
	 * it, then the fee query and the commit with the returned CrmApplyCode.
	 */
	@Override
	public ADCResultVO specialAddPackage(String siAppID,String newPackageCode, String newPackageService,
			String msisdn) throws Exception {
		String orderNo="";
		StringBuffer sb=new StringBuffer();
			/*1、调用SI4131查询到号码所属的custId；
				2、调用SI4113发送套餐关系，{叠加套餐}
				*/
			siAppID=siAppID==null?"I00010300001":siAppID;
			String bizCode = "SI4113";
			AdcSiRequest request = this.requestHead(bizCode, siAppID, CreateIDUtils.generateTransID());
				//1、调用SI4131查询到号码所属的custId；
			PersonInfoQueryResponse personInfo = this.SI4131_queyPersonInfo(siAppID, msisdn,CreateIDUtils.generateTransID());
			String custId = personInfo.getSubInfo().getCustId();
			if(custId.equals("")){
				return new ADCResultVO(1,"手机号码:"+msisdn+",未查询到"+custId,orderNo);
			}
				//2、调用SI4113发送套餐关系
			String subSprodId_99910100001037="";
			
			//原状态
			OperationVO opo=this.getEcOrPcOrder(CreateIDUtils.generateTransID(),siAppID,"0",msisdn,null);
			for(ProdChInfo p:opo.getProdChInfoList()){
				if(p.getProdId().equals("prod.99910100001037")){
					subSprodId_99910100001037=p.getSubSprodId();
				}
			}
			
			List<ProductList> list=new ArrayList<ProductList>();
			// The parent product is ordered (op "0") only when no SubSprodId exists for it, so an
			// existing subscription is reused.
			if(subSprodId_99910100001037.equals("")){
				ProductList pro27=new ProductList("0","prod.99910100001037",null,null,"2");
				list.add(pro27);
			}
			
			Services services=new Services(newPackageService,null);
			ProductList prol;
			// An empty newPackageService orders the package without services; a null one does not
			// match "" and attaches a Services object with a null code.
			if("".equals(newPackageService)){
				prol=new ProductList("0",newPackageCode,null,null,"2");
			}else{
				prol=new ProductList("0",newPackageCode,services,null,"2");
			}
			// The new package is always linked under prod.99910100001037 by package code.
			prol.setPackageCode("prod.99910100001037");
			list.add(prol);
			
			OrderSpecialRequestBody body=new OrderSpecialRequestBody();
			body.setProductList(list);
			body.setCustInfo(new CustInfo(custId,"1"));
			body.setServnumber(msisdn);
			body.setRecType("ChangeProduct");
			OrderSpecialRequest req = new OrderSpecialRequest(body);
			String svcConXml = XmlUtil.toXml(req);
			request.setSvcCont(svcConXml);
			sb.append("专网专号套餐叠加发送报文："+svcConXml);
			logger.info("专网专号套餐叠加发送报文："+svcConXml);
			ADCResultVO resp = new ADCResultVO();
			AdcSiResponse rspMsg=new AdcSiResponse();
			try {
				rspMsg = this.rspMsg(request, msisdn,"专网专号套餐叠加");
				sb.append("专网专号套餐叠加接收报文:").append(rspMsg.getSvcCont());
				logger.info("专网专号套餐叠加接收报文");
				logger.info("ResultCode="+rspMsg.getResultCode());
				logger.info("ResultMsg="+rspMsg.getResultMsg());
				logger.info("SvcCont="+rspMsg.getSvcCont());
				resp.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
				resp.setErrorMessage(rspMsg.getResultMsg());
				resp.setTransmitMessage(sb.toString());
				resp.setOrderNo(orderNo);
			} catch (SOAPFaultException e) {
				resp.setResultCode(1);
				resp.setErrorMessage(e.getMessage());
				e.printStackTrace();
				resp.setTransmitMessage(sb.toString());
				resp.setOrderNo(orderNo);
			}
			//更改套餐状态
			if(resp.getResultCode()==0){
				// Same chain as specialGprsNot800: code 0 leads to fee query and commit, anything
				// else returns the SI4113 result unchanged.
				OrderCheckResponse or=XmlUtil.toBean(rspMsg.getSvcCont(),OrderCheckResponse.class);
				orderNo=or.getBody().getCrmApplyCode();
				resp.setOrderNo(orderNo);
				FeeQueryResponse fee=this.SI4124(CreateIDUtils.generateTransID(),siAppID,or.getBody().getCrmApplyCode(), "1",custId,msisdn);
				if(fee.getResultCode()!=0){
					return new ADCResultVO(fee.getResultCode(),fee.getResultMsg(),resp.getTransmitMessage(),orderNo);
				}else{
					// The commit is sent under "9105" even though the order itself used siAppID.
					ADCResultVO r=this.updateEcOrPcPKGcommit(CreateIDUtils.generateTransID(), "9105",or.getBody().getCrmApplyCode(), custId, "1", msisdn);
					sb.append(r.getTransmitMessage());
					return new ADCResultVO(r.getResultCode(),r.getErrorMessage(),sb.toString(),orderNo);
				}
			}else{
				return resp;
			}
	}
	/**
	 * SI4131 lookup of an individual's subscriber info, used by the flows that need a customer ID.
	 * On a non-success code or a SOAP fault the result has code 1 and no unmarshalled SubInfo;
	 * only personPackageUpdate checks that code before reading getSubInfo().
	 */
	@Override
	public PersonInfoQueryResponse SI4131_queyPersonInfo(String siAppID, String msisdn,String transId) {
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4131";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transId);
		// The body is built by string concatenation, so msisdn is inserted verbatim and must
		// already be valid XML text.
		request.setSvcCont("<SubInfoQueryRequest><QuerySelect><ServNumber>"+msisdn+"</ServNumber></QuerySelect></SubInfoQueryRequest>");
		AdcSiResponse rspMsg=new AdcSiResponse();
		PersonInfoQueryResponse resp = new PersonInfoQueryResponse();
		try {
			rspMsg = this.rspMsg(request, msisdn,"查询Custid");
			if(rspMsg.getResultCode().equals(ADCInterfaceConstants.SUCC_RESULT_CODE)){
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						PersonInfoQueryResponse.class); 
			}else{
				resp.setResultCode(1);
			}
		} catch (SOAPFaultException e) {
			resp.setResultCode(1);
			// By this point rspMsg has replaced the request's SvcCont, so this transmit message
			// holds the encrypted body, not the plaintext.
			resp.setTransmitMessage(request.getSvcCont());
		}
		return resp;
	}
	/**
	 * SI4120 group query by ecCode, used to get the group customer ID. On success
	 * BeanUtils.copyProperties copies each readable property of the reply into the same-named
	 * writable property of the VO, so CustID reaches callers only through matching property names;
	 * the envelope code and message are set in every non-fault case.
	 */
	@Override
	public EcQueryVO getEcInfo(String transID, String ecCode, String siAppID)
			throws Exception {
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode="SI4120";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		// As with SI4131, the body is concatenated, so ecCode must already be valid XML text.
		request.setSvcCont("<EcQueryRequest><BODY><ECCode>"+ecCode+"</ECCode></BODY></EcQueryRequest>");
		AdcSiResponse rspMsg = new AdcSiResponse();		
		EcQueryVO r = new EcQueryVO();
		EcQueryResponse resp = new EcQueryResponse();
		StringBuffer sb=new StringBuffer();  
		sb.append("流水号：").append(request.getTransID()).append("\n");
		try {
			rspMsg = this.rspMsg(request, ecCode,"查询集团Custid");
			Gson gson= new Gson();  
			sb.append("请求报文：").append(gson.toJson(request)).append("\n");	 
			sb.append("响应报文：").append(gson.toJson(rspMsg)).append("\n");
			if (ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())) {
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						EcQueryResponse.class); 
				// Commons BeanUtils takes the destination first: r receives the values from resp.
				BeanUtils.copyProperties(r, resp);
				logger.info(sb.toString());
			}else{
				logger.info(sb.toString());
			}
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg());  
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			e.printStackTrace();
			logger.error(sb.toString()+e.getMessage());
		}
		return r;
	}
	


	/**
	 * Delegates with a null transID.
	 */
	@Override
	public OrderCheckVO updateEcOrPcPKG(String ecCode ,String siAppID, String servnumber,String custType, List<com.telnonor.iotpro.service.vo.ProductList> plists)  throws Exception{
		return updateEcOrPcPKG(null, ecCode, siAppID, servnumber, custType, plists);
	}
	
	/**
	 * SI4113 order for one number or one group. custType "3" takes the customer ID from SI4120 for
	 * ecCode and sends RecType GroupChangeProduct; any other value takes it from SI4131 for
	 * servnumber and sends ChangeProduct. On success the code, message and CrmApplyCode come from
	 * the reply body; otherwise from the envelope.
	 */
	@Override
	public OrderCheckVO updateEcOrPcPKG(String transID,String ecCode ,String siAppID, String servnumber,String custType, List<com.telnonor.iotpro.service.vo.ProductList> plists) throws Exception {
		String custId="";
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4113";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		// Individual callers such as personPackageUpdate pass a null ecCode; it is still handed to
		// the body constructor.
		OrderCheckRequestBody body=new OrderCheckRequestBody(ecCode,plists);
		body.setServnumber(servnumber);
		if("3".equals(custType)){
			// Neither lookup reuses transID: getEcInfo and SI4131 each get their own generated
			// transaction ID.
			custId=getEcInfo(ecCode, siAppID).getCustID();
			body.setRecType("GroupChangeProduct");
		}else{
			PersonInfoQueryResponse personInfo = this.SI4131_queyPersonInfo(siAppID, servnumber, CreateIDUtils.generateTransID());
			custId=personInfo.getSubInfo().getCustId();
			body.setRecType("ChangeProduct");
		}
		body.setCustInfo(new com.telnonor.iotpro.service.vo.CustInfo(custId,custType));
		OrderCheckRequest req = new OrderCheckRequest(body);
		String svcConXml = XmlUtil.toXml(req);
		request.setSvcCont(svcConXml);
		logger.info("集团套餐修改、个人套餐修改、告警转移 请求报文："+XmlUtil.toXml(request));
		logger.info("集团套餐修改、个人套餐修改、告警转移请求报文："+svcConXml);
		AdcSiResponse rspMsg = new AdcSiResponse();
		OrderCheckVO r = new OrderCheckVO();
		OrderCheckResponse resp = new OrderCheckResponse();
		// Set before the call so every returned result carries the plaintext body rather than the
		// ciphertext rspMsg leaves on the request.
		r.setTransmitMessage(svcConXml);
		try {
			rspMsg = this.rspMsg(request, servnumber, "集团套餐修改、个人套餐修改");
			logger.info("集团套餐修改、个人套餐修改、告警转移响应报文："+XmlUtil.toXml(rspMsg));
			if(ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())){
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						OrderCheckResponse.class); 
				r.setCrmApplyCode(resp.getBody().getCrmApplyCode());
				// The body's ResultCode is a string parsed here; a missing or non-numeric value
				// throws outside the SOAP catch.
				r.setResultCode(Integer.parseInt(resp.getBody().getResultCode())); 
				r.setErrorMessage(resp.getBody().getMessage());
			}else{
				// Without the success code the body is not parsed, since rspMsg left it encrypted.
				r.setResultCode(Integer.parseInt(rspMsg.getResultCode())); 
				r.setErrorMessage(rspMsg.getResultMsg());
			}
			r.setTransmitMessage(svcConXml);
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			e.printStackTrace();
			r.setTransmitMessage(svcConXml);
			logger.info("集团套餐修改、个人套餐修改、告警转移请求报文："+svcConXml);
		}
		return r;
	}
	
	/**
	 * 告警转移
	 * @param siAppID
	 * @param productList
	 * @param mp
	 * @return 返回对象
	 * @throws Exception
	 */
	@Override
	public OrderCheckVO smsAlarmTransfer(String siAppID, List<com.telnonor.iotpro.service.vo.ProductList> productList,String mp)throws Exception{
		// Delegates with a null transID.
		return smsAlarmTransfer(null, siAppID, productList, mp);
	}
	
	/**
	 * SI4113 ChangeProduct order for the caller's product list with no customer lookup: mp is used
	 * both as the customer ID (type "1") and as the service number. Result mapping matches
	 * updateEcOrPcPKG.
	 */
	@Override
	public OrderCheckVO smsAlarmTransfer(String transID,String siAppID, List<com.telnonor.iotpro.service.vo.ProductList> productList,String mp)throws Exception{
		siAppID = siAppID == null ? "9105" : siAppID;
		String bizCode = "SI4113";
		AdcSiRequest request = requestHead(bizCode, siAppID, transID);
		OrderCheckRequestBody body = new OrderCheckRequestBody();
		body.setProductList(productList);
		body.setCustInfo(new com.telnonor.iotpro.service.vo.CustInfo(mp, "1"));
		body.setServnumber(mp);
		body.setRecType("ChangeProduct");
		OrderCheckRequest req = new OrderCheckRequest(body);
		String svcConXml = XmlUtil.toXml(req);
		request.setSvcCont(svcConXml);
		logger.info("告警转移发送报文："+svcConXml);
		AdcSiResponse rspMsg = new AdcSiResponse();
		OrderCheckVO r = new OrderCheckVO();
		OrderCheckResponse resp = new OrderCheckResponse();
		StringBuffer sb = new StringBuffer();
		try {
			rspMsg = this.rspMsg(request, mp, "告警转移");
			logger.info("告警转移接收报文：" + XmlUtil.toXml(rspMsg));
			logger.info("告警转移接收报文：" + rspMsg.getSvcCont());
			if (ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())) {
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						OrderCheckResponse.class);
				r.setCrmApplyCode(resp.getBody().getCrmApplyCode());
				r.setResultCode(Integer.parseInt(resp.getBody().getResultCode()));
				r.setErrorMessage(resp.getBody().getMessage());
				r.setTransmitMessage(svcConXml);
			} else {
				r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
				r.setErrorMessage(rspMsg.getResultMsg());
				r.setTransmitMessage(svcConXml);
			}
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			r.setTransmitMessage(svcConXml);
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Delegates with a null transID.
	 */
	@Override
	public PulseVO updateMembersPKG(String ecCode,String siAppID,String prdOrdNum,String areaCode,List<Member> memberList)throws Exception{
		return updateMembersPKG(null, ecCode, siAppID, prdOrdNum, areaCode, memberList);
	}
	
	/**
	 * SI4104 update for a caller-supplied member list under one product order number. The reply is
	 * unmarshalled if possible; any failure there is swallowed and r stays a default PulseVO, then
	 * the envelope code and message are set either way.
	 */
	@Override
	public PulseVO updateMembersPKG(String transID,String ecCode,String siAppID,String prdOrdNum,String areaCode,List<Member> memberList)throws Exception{
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4104";
	    AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);	
	    SI4104ReqBody body=new SI4104ReqBody(ecCode,prdOrdNum,areaCode);
	    body.setMemberList(memberList);
	    SI4104Req req=new SI4104Req(body);
	    String svcConXml =XmlUtil.toXml(req);
	    request.setSvcCont(svcConXml);
	    logger.info("套餐修改请求报文："+XmlUtil.toXml(request));
	    logger.info("套餐请求报文："+svcConXml);
	    AdcSiResponse rspMsg = new AdcSiResponse();
		PulseVO r = new PulseVO();
		PulseResponse resp = new PulseResponse();
		StringBuffer sb=new StringBuffer();
		try {
			// prdOrdNum is passed where rspMsg expects a number, which only affects log labels.
			rspMsg = this.rspMsg(request, prdOrdNum,"套餐修改");
			logger.info("套餐修改响应报文："+XmlUtil.toXml(rspMsg));
			// Parsing is attempted even on a non-success code, when SvcCont is still encrypted or
			// absent; the empty catch then leaves the default result in place.
			try {
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						PulseResponse.class); 
				// The VO is rebuilt from the reply's EcCode, PrdOrdNum and Result, then given the
				// reply's member list.
				r=new PulseVO(resp.getBody().getEcCode(),resp.getBody().getPrdOrdNum(),resp.getBody().getResult());
				r.setMember(resp.getBody().getMember());
			} catch (Exception e) {
			}
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg());
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage()); 
			e.printStackTrace();
		}
		return r;
	}
	
	/**
	 * @param ecCode 企业编号
	 * @param siAppID 应用编号
	 * @param prdOrdNum 产品号码
	 * @param areaCode 地区编码
	 * @param mp    手机号码
	 * @param apnIds apn 编码
	 * @param optType 操作标志
	 * @return apn变更结果
	 */
	@Override
	public PulseVO updateMemberAPN(String ecCode,String siAppID,String prdOrdNum,String areaCode,String mp,String apnIds,String optType)throws Exception{
		return updateMemberAPN(null, ecCode, siAppID, prdOrdNum, areaCode, mp, apnIds, optType);
	}
	
	/**
	 * SI4104 APN change for one member: the member's service 200000426070 carries two UserInfoMap
	 * entries, APNID set to apnIds and msgremindchg set to "1", and the member's sale modal ID is
	 * AppendAttr.9105. apnIds is sent as one value, exactly as given.
	 */
	@Override
	public PulseVO updateMemberAPN(String transID,String ecCode,String siAppID,String prdOrdNum,String areaCode,String mp,String apnIds,String optType)throws Exception{
		Gson gson=new Gson();
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4104";
	    AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);	
	    SI4104ReqBody body=new SI4104ReqBody(ecCode,prdOrdNum,areaCode);
	    com.telnonor.iotpro.service.vo.Service ser=new com.telnonor.iotpro.service.vo.Service();
	    ser.setUserInfoMap(Arrays.asList(
				  		  new UserInfoMap("APNID", apnIds),
				  		  new UserInfoMap("msgremindchg", "1")));
	      Member member=new Member(optType,mp,DateUtils.getCurrTime(),null);
		  ser.setServiceCode("200000426070");
		  ser.setServiceName("企业GPRS接入");
	      member.setService(ser);
	      member.setSaleModalId("AppendAttr.9105");
	      List<Member> memberList=Arrays.asList(member);
	      body.setMemberList(memberList);
	      SI4104Req req=new SI4104Req(body);
	      String svcConXml =XmlUtil.toXml(req);
	      request.setSvcCont(svcConXml);
		logger.info("apn切换请求报文：" + XmlUtil.toXml(request));
		logger.info("apn切换请求报文：" + svcConXml);
	    AdcSiResponse rspMsg = new AdcSiResponse();
		PulseVO r = new PulseVO();
		PulseResponse resp = new PulseResponse();
		//调用服务
		try {
			rspMsg = this.rspMsg(request, prdOrdNum,"apn切换");
			logger.info("apn切换响应报文："+XmlUtil.toXml(rspMsg));
			// As in updateMembersPKG, a parse failure is swallowed; the transmit message is set in
			// both branches so it is returned either way.
			try {
				resp = XmlUtil.toBean(rspMsg.getSvcCont(),
						PulseResponse.class); 
				r=new PulseVO(resp.getBody().getEcCode(),resp.getBody().getPrdOrdNum(),resp.getBody().getResult());
				r.setMember(resp.getBody().getMember());
				r.setTransmitMessage(svcConXml);
			} catch (Exception e) {
				r.setTransmitMessage(svcConXml);
			}
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg()); 
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());  
			r.setTransmitMessage(svcConXml);
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * 提交
	 * @param siAppID 应用编号
	 * @param custId 客户标识
	 * @param custType 客户类型(1:个人；2：家庭；3：集团)
	 * @param msisdn 当前操作号码
	 * @return
	 * @throws Exception
	 */
	@Override
	public ADCResultVO updateEcOrPcPKGcommit(String siAppID,String crmApplyCode,String custId, String custType,String msisdn)throws Exception{
		// Delegates with a null transID.
		return updateEcOrPcPKGcommit(null, siAppID, crmApplyCode, custId, custType, msisdn);
	}
	
	/**
	 * SI4114 commit of an order previously accepted by SI4113. The body carries CrmApplyCode,
	 * customer ID and type, plus the number only for type "1"; only the envelope code and message
	 * are returned.
	 */
	@Override
	public ADCResultVO updateEcOrPcPKGcommit(String transID,String siAppID,String crmApplyCode,String custId, String custType,String msisdn)throws Exception{    
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode =
		"SI4114";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		StringBuffer svcCont=new StringBuffer();
		// The body is written by hand with the exact tag case shown, and crmApplyCode, custId and
		// msisdn are inserted verbatim without escaping.
		svcCont.append("<OrderSubmitRequest>");
		svcCont.append("<BODY>");
		svcCont.append("<CrmApplyCode>").append(crmApplyCode).append("</CrmApplyCode>");
		svcCont.append("<CustInfo>");
		svcCont.append("<CustId>").append(custId).append("</CustId>");
		svcCont.append("<CustType>").append(custType).append("</CustType>");
		svcCont.append("</CustInfo>");
		// custType must not be null, since equals is called on it. Example: type "3" omits
		// servnumber, which is why the group flows here pass "" for msisdn.
		if(custType.equals("1")){
			 svcCont.append("<servnumber>").append(msisdn).append("</servnumber>"); 
		}
		svcCont.append("</BODY>");
		svcCont.append("</OrderSubmitRequest>");
		request.setSvcCont(svcCont.toString());
		ADCResultVO r = new ADCResultVO(); 
		AdcSiResponse rspMsg = new AdcSiResponse();
		logger.info("提交确认请求报文："+XmlUtil.toXml(request));
		logger.info("提交确认请求报文："+svcCont.toString());
		// Set before the call so the plaintext body is returned on every path, not the ciphertext
		// rspMsg leaves on the request.
		r.setTransmitMessage(svcCont.toString()); 
		try {
			rspMsg = this.rspMsg(request, msisdn,"确认提交订单");
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg()); 
			Gson gson= new Gson();
			logger.info("提交确认返回报文："+XmlUtil.toXml(rspMsg));
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage()); 
			r.setTransmitMessage(svcCont.toString());
			e.printStackTrace();
		}
		return r;
	}
	
	/**
	 * @param siAppID
	 *            智能平台分配的应用编码
	 * @param servNumber
	 *            成员号码
	 * @param queryType
	 *            查询类型
	 * @param prodCode
	 *            产品编码 服务编码
	 * @return
	 */
	@Override
	public OperationVO getEcOrPcOrder(String siAppID,String queryType,String servNumber,String prodCode) throws Exception {			  
		// Delegates with a null transID.
		return getEcOrPcOrder(null, siAppID, queryType, servNumber, prodCode);
	}
	
	/**
	 * SI4123 query for the products a number holds. The XML reply is converted to JSON and walked
	 * by hand; each ProdChInfo entry becomes one ProdChInfo object, and the stop/resume state of
	 * I00010100085 is extracted into gprsFlag. On a non-success code the list is empty and only
	 * the envelope code and message are set.
	 */
	@Override
	public OperationVO getEcOrPcOrder(String transID,String siAppID, String queryType,String servNumber,String prodCode) throws Exception {
		// paraId and paraValue carry the M2M_StopOrResume parameter across loop iterations;
		// flowPkg records that a flow package was seen so a later I00010100085 is skipped.
		String paraId="";
		String paraValue="";
		boolean flowPkg=false;
		List<ProdChInfo> arrlist=new ArrayList<ProdChInfo>();
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4123";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		StringBuffer svcCont =new StringBuffer();
		svcCont.append("<OperationRequest>");
		svcCont.append("<BODY>");
		svcCont.append("<ServNumber>").append(servNumber).append("</ServNumber>");
		svcCont.append("<QueryType>").append(queryType).append("</QueryType>");
		// ProdCode is added only when given; the callers in this class pass null to list
		// everything.
		if(prodCode!=null)
			svcCont.append("<ProdCode>").append(prodCode).append("</ProdCode>");
		svcCont.append("</BODY>");
		svcCont.append("</OperationRequest>");
		request.setSvcCont(svcCont.toString());
		logger.info("号码套餐查询发送报文"+XmlUtil.toXml(request));
		// Entries are keyed by ProdId plus BegiTime, trimmed. Two entries for ProdId "A" with the
		// same BegiTime collapse into the later one, and the returned list follows HashMap
		// iteration order, not reply order.
		HashMap<String, Object> map=new HashMap<String,Object>();
		AdcSiResponse rspMsg = new AdcSiResponse();	
		OperationResponse resp = new OperationResponse();
		OperationVO r =new OperationVO();
		try {
			rspMsg = this.rspMsg(request, servNumber,"查询套餐详情");
			logger.info(servNumber+"号码套餐查询接收报文"+rspMsg.getSvcCont());
			if(ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())){
				String json = null;
		        JSONObject jsonObj1 = null;
				try {
					// org.json turns a repeated XML element into a JSON array but a single one
					// into an object, which is why both shapes are handled below.
					jsonObj1 = XML.toJSONObject(rspMsg.getSvcCont());
				} catch (JSONException e) {
					e.printStackTrace();
				}
		          try {
					// If the conversion failed, jsonObj1 is null and this call throws
					// NullPointerException, which neither this catch nor the SOAP catch handles.
					json = jsonObj1.toString(2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		                
		        JsonParser parser = new JsonParser();
		        JsonElement jsonEl = parser.parse(json);
		        JsonObject jsonObj = jsonEl.getAsJsonObject();
		        
		        // Fixed path OperationResponse/BODY/ProdChInfoList/ProdChInfo; a missing level
		        // makes get return null and the next getAs call throw.
		        JsonElement addressEl = jsonObj.get("OperationResponse");
		        JsonObject jsonObj2 = addressEl.getAsJsonObject(); 
		            
		        JsonElement addressE2 = jsonObj2.get("BODY");
		        JsonObject jsonObj3 = addressE2.getAsJsonObject(); 
		        
		        JsonElement addressE3 = jsonObj3.get("ProdChInfoList");
		        JsonObject jsonObj4 = addressE3.getAsJsonObject(); 
		        
		        JsonElement addressE4 = jsonObj4.get("ProdChInfo");             
		        if(addressE4.isJsonObject()){
		        	// 只有一个套餐时转换得到的是对象而不是数组
		        	JsonArray one=new JsonArray();
		        	one.add(addressE4);
		        	addressE4=one;
		        }
		        if(addressE4.isJsonArray()){
	        		JsonArray jsonArray= addressE4.getAsJsonArray();
	        		Iterator iter = jsonArray.iterator();			 
	        		while(iter.hasNext()){
	        			JsonObject obj=(JsonObject) iter.next();
	        			// SubSprodId is required: an entry without it throws here. ProdId and the
	        			// other fields fall back to "" when missing or unreadable.
	        			String	subSprodId=obj.get("SubSprodId").getAsString(); 
	        			String	prodId="";
	        			try {
		        			prodId=obj.get("ProdId").getAsString(); 
						} catch (Exception e) {
							prodId="";
						}
	        			String tariffitemName="";
	        			try {
	        				tariffitemName=obj.get("TariffitemName")==null?"":obj.get("TariffitemName").getAsString();
	        			} catch (Exception e) {
	        				tariffitemName="";
	        			}
	        			String begiTime="";
	        			try {
	        				begiTime=obj.get("BegiTime")==null?"":obj.get("BegiTime").getAsString();
	        			} catch (Exception e) {
	        				begiTime="";
	        			}
	        			String endtime="";
	        			try {
	        				endtime=obj.get("Endtime")==null?"":obj.get("Endtime").getAsString();
	        			} catch (Exception e) {
	        				endtime="";
	        			}
	        			String grpProdCode="";
	        			try {
	        				grpProdCode=obj.get("GrpProdCode")==null?"":obj.get("GrpProdCode").getAsString();
	        			} catch (Exception e) {
	        				grpProdCode="";
	        			}
	        			try {
		        			// Only an I00010100085 met before any flow package is inspected. Its
		        			// ProPara list is searched for M2M_StopOrResume; the first match keeps
		        			// its ParaValue, and if none matches both values are reset to "".
		        			// Example: parameters [X=1, M2M_StopOrResume=0] end with paraValue
		        			// "0".
		        			if(prodId.equals("I00010100085")&&!flowPkg){
		        				JsonObject jsonObj5 = obj.getAsJsonObject(); 
		        				JsonElement addressE5 = jsonObj5.get("SubServiceEntityList");
		        				JsonObject jsonObj6 = addressE5.getAsJsonObject(); 		        				
		        				JsonElement addressE6 = jsonObj6.get("Service");
		        				JsonObject jsonObj7 = addressE6.getAsJsonObject(); 		        				
		        				JsonElement addressE7 = jsonObj7.get("ProParaList");
		        				JsonObject jsonObj8 = addressE7.getAsJsonObject(); 
		        				JsonElement addressE8 = jsonObj8.get("ProPara");
		        				// A single ProPara arrives as an object and is wrapped in an array
		        				// so one loop handles both shapes.
		        				if(addressE8.isJsonObject()){
		        					JsonArray one=new JsonArray();
		        					one.add(addressE8);
		        					addressE8=one;
		        				}
		        				if(addressE8.isJsonArray()){
		        					JsonArray jsonArray1= addressE8.getAsJsonArray();
		        					Iterator iter1 = jsonArray1.iterator();	
		        					while(iter1.hasNext()){
		        						JsonObject obj85=(JsonObject) iter1.next();
		        						paraId=obj85.get("ParaId")==null?"":obj85.get("ParaId").getAsString();
		        						paraValue=obj85.get("ParaValue")==null?"":obj85.get("ParaValue").getAsString();
		        						if(paraId.equals("M2M_StopOrResume")){
		        							break;
		        						}else{
		        							paraId="";
			        						paraValue="";
		        						}
		        					}
		        				}
		        			}
		        			else if(prodId.equals("PV.LTE.2G3G")||prodId.indexOf(".GPRS")>0){
		        				// 流量套餐：标记为"0"，其后的I00010100085不再改写该标记
		        				paraValue="0";
		        				// Whatever the order, a reply holding PV.LTE.2G3G or a ProdId
		        				// containing ".GPRS" after its first character ends with gprsFlag
		        				// "0", since an earlier I00010100085 value is overwritten here.
		        				// Example: "PV.GPRS" has ".GPRS" at index 2 and matches; ".GPRS"
		        				// alone is at index 0 and does not.
		        				flowPkg=true;
		        			}
	        			} catch (Exception e) {
	        				e.printStackTrace();
	        				// Any failure while walking the I00010100085 structure, such as a
	        				// missing SubServiceEntityList, clears paraValue but the product is
	        				// still recorded below.
	        				paraValue="";
	        			}
	        			
	        			ProdChInfo prodChInfo=new ProdChInfo();
	        			prodChInfo.setSubSprodId(subSprodId);
	        			prodChInfo.setProdId(prodId);
	        			prodChInfo.setTariffitemName(tariffitemName);
	        			prodChInfo.setBegiTime(begiTime);
	        			prodChInfo.setEndtime(endtime);
	        			prodChInfo.setGrpProdCode(grpProdCode);
	        			map.put((prodId+begiTime).trim(), prodChInfo);
					}
		        }
			}
			
			for (final String key : map.keySet()) {
				arrlist.add(((ProdChInfo)map.get(key)));
			}
			// gprsFlag is "" when no matching I00010100085 parameter or flow package was found.
			r.setGprsFlag(paraValue);
			r.setProdChInfoList(arrlist);
			r.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			r.setErrorMessage(rspMsg.getResultMsg()); 	
		} catch (SOAPFaultException e) {
			r.setResultCode(1);
			r.setErrorMessage(e.getMessage());
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * SI4124 fee query for an order sequence, which the flows here fill with the CrmApplyCode from
	 * SI4113. custType "1" or "2" sends custid as Custid, "3" sends the same argument as ECcode,
	 * and only "1" adds Mobile. The reply body is not parsed; only the envelope code and message
	 * are kept, with the plaintext body as transmit message.
	 */
	@Override
	public FeeQueryResponse SI4124(String transID,String siAppID,String orderseq, String custType,String custid,String mobile) {
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4124";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		StringBuffer svcCont=new StringBuffer();
		// Tags are written by hand in the exact case shown; values are inserted verbatim without
		// escaping.
		svcCont.append("<FeeQueryRequest>");
		svcCont.append("<Body>");
		svcCont.append("<Custinfo>");
		if ("1".equals(custType) || "2".equals(custType))
			svcCont.append("<Custid>").append(custid).append("</Custid>");
		if ("3".equals(custType))
			svcCont.append("<ECcode>").append(custid).append("</ECcode>");
		svcCont.append("<Custtype>").append(custType).append("</Custtype>"); // 客户类型，1个人，2家庭，3集团
		// 个人查询时，需要号码
		if("1".equals(custType))
			svcCont.append("<Mobile>").append(mobile).append("</Mobile>");
		svcCont.append("</Custinfo>");
		svcCont.append("<Orderseq>").append(orderseq).append("</Orderseq>");
		svcCont.append("</Body>");
		svcCont.append("</FeeQueryRequest>");
		request.setSvcCont(svcCont.toString());
		logger.info("计费发送报文："+XmlUtil.toXml(request));
		logger.info("计费发送报文："+svcCont.toString());
		AdcSiResponse rspMsg = new AdcSiResponse();	
		FeeQueryResponse resp = new FeeQueryResponse();
		resp.setTransmitMessage(svcCont.toString());
		try {
			rspMsg = this.rspMsg(request, mobile,"费用");
			logger.info("计费接收报文："+XmlUtil.toXml(rspMsg));
			logger.info("计费接收报文："+rspMsg.getSvcCont());
			resp.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			resp.setResultMsg(rspMsg.getResultMsg());
		} catch (SOAPFaultException e) {
			resp.setResultCode(1);
			resp.setResultMsg(e.getMessage());
			e.printStackTrace();
		}
		return resp;
	}
	
	
	/// <summary>
	/// 特殊的转异专同步套餐
	/// </summary>
	/// <param name="newPackageCode">要开通的套餐</param>
	/// <param name="newPackageService">要开通的套餐的服务</param>
	/// <param name="packageCode">PN002.2.2-2个人专网套餐</param>
	/// <param name="packageService">PN002.2.2-2个人专网套餐的服务</param>
	/// <param name="msisdn">要变更的个人号码</param>
	/// <returns></returns>
	@Override
	public ADCResultVO specialPackageUpdate(String newPackageCode, String newPackageService,
			String packageCode, String packageService, String msisdn)
			throws Exception {
		// Delegates with a null siAppID, which the full method replaces with "I00010300001", and
		// null parent arguments.
		return specialPackageUpdate(null, newPackageCode, newPackageService, packageCode, packageService, null, null, msisdn);
	}
	
	/// <summary>
	/// 特殊的转异专同步套餐
	/// </summary>
	/// <param name="newPackageCode">要开通的套餐</param>
	/// <param name="newPackageService">要开通的套餐的服务</param>
	/// <param name="packageCode">PN002.2.2-2个人专网套餐</param>
	/// <param name="packageService">PN002.2.2-2个人专网套餐的服务</param>
	/// <param name="msisdn">要变更的个人号码</param>
	/// <param name="parentCode">父套餐（I00010100027 流量神州行套餐）</param>
	/// <param name="parentSeverice">I00010100027包含的服务编码</param>
	/// <returns></returns>
	@Override
	public ADCResultVO specialPackageUpdate(String siAppID, String newPackageCode,
			String newPackageService, String packageCode,
			String packageService, String parentCode, String parentSeverice, String msisdn)
			throws Exception {
		// Individual SI4113 order that either swaps packageCode for newPackageCode or, when
		// packageCode is null or empty, first makes sure I00010100027 and I00010100085 are held. A
		// null siAppID becomes "I00010300001". In both cases newPackageCode is ordered with a
		// discount parameter, then the fee query and commit follow.
		String orderNo="";
		StringBuffer sb=new StringBuffer();
			/*1、调用SI4131查询到号码所属的custId；
			2、调用SI4113发送套餐关系，
					{用surpodId查询 退套餐}[根据packageCode]
					{用surpodId查询 I00010100027的SubServiceEntityList}[S00010100027]{绑定}
					{加套餐和服务}*/
			siAppID=siAppID==null?"I00010300001":siAppID;
			String bizCode = "SI4113";
			AdcSiRequest request = this.requestHead(bizCode, siAppID, CreateIDUtils.generateTransID());
			// 1、调用SI4131查询到号码所属的custId；
			PersonInfoQueryResponse personInfo = this.SI4131_queyPersonInfo(siAppID, msisdn, CreateIDUtils.generateTransID());
			String custId = personInfo.getSubInfo().getCustId();
			if(custId.equals("")){
				return new ADCResultVO(1,"手机号码:"+msisdn+",未查询到"+custId,orderNo);
			}

			// 原状态
			String subSprodId="";
			// When packageCode is given the number must hold it; the first matching SubSprodId is
			// used, and its absence returns code 1 before anything is sent.
			if(packageCode!=null && !"".equals(packageCode)){
				OperationVO opo = this.getEcOrPcOrder(CreateIDUtils.generateTransID(), siAppID, "0", msisdn, null);
				for (ProdChInfo p : opo.getProdChInfoList()) {
					if (p.getProdId().equals(packageCode)) {
						subSprodId = p.getSubSprodId();
						break;
					}
				}
				logger.info("转弯专号套餐修改 ==参数 手机号码:"+msisdn+"，套餐："+packageCode+"。调用SI4123接口， 查询的SubSprodId="+subSprodId);
				if(subSprodId.equals("")){
					return new ADCResultVO(1,"手机号码:"+msisdn+",未订购"+packageCode+"套餐",orderNo);
				}
			}
			
			String subSprodId_27 = "";
			String subSprodId_85 = "";
			// A second SI4123 query finds the SubSprodIds of I00010100027 and I00010100085; with
			// else-if and no break, the last occurrence of each in the HashMap-ordered list wins.
			OperationVO opo = this.getEcOrPcOrder(CreateIDUtils.generateTransID(), siAppID, "0", msisdn, null);
			for (ProdChInfo p : opo.getProdChInfoList()) {
				if (p.getProdId().equals("I00010100027")) {
					subSprodId_27 = p.getSubSprodId();
				} else if (p.getProdId().equals("I00010100085")) {
					subSprodId_85 = p.getSubSprodId();
				}
			}
			List<ProductList> list=new ArrayList<ProductList>();
			// Swap case: I00010100027 is sent with op "2" and its SubSprodId, and packageCode is
			// unsubscribed (op "4") under it together with packageService.
			if(packageCode!=null && !"".equals(packageCode)){
				Services services1=new Services("S00010100027",null);
				ProductList prol=new ProductList("2","I00010100027",services1,null,"2");
				prol.setSubSprodId(subSprodId_27);
				list.add(prol);
				
				Services servicesDel=new Services(packageService,null);//转异专的个人版本，绑定服务，要退
				ProductList prodel=new ProductList("4",packageCode,servicesDel,null,"2");
				prodel.setPackageCode("I00010100027");
				prodel.setSubSprodId(subSprodId);
				list.add(prodel);
			}else{
				// Setup case: each base product is ordered only if missing. Example: with
				// I00010100027 held and I00010100085 missing, only I00010100085 is ordered, linked
				// under I00010100027.
				if(subSprodId_27.equals("")){
					Services services27=new Services("S00010100027",null);
					ProductList pro27=new ProductList("0","I00010100027",services27,null,"2");//订购
					list.add(pro27);
				}
				if(subSprodId_85.equals("")){
					Services services85=new Services("S00010100085",null);
					ProductList prola85=new ProductList("0","I00010100085",services85,null,"2");//订购
					prola85.setPackageCode("I00010100027");
					list.add(prola85);	
				}
			}
			
			// Every order carries newPackageCode with parameter discount=100 (op "0") on
			// newPackageService and "3" as the last constructor argument, where the other entries
			// pass "2".
			List<PramsList> pramsList=Arrays.asList(new PramsList("0","discount", "100"));
			Services servicesadd=new Services(newPackageService,pramsList);//要订购的新套餐的服务
			ProductList proladd=new ProductList("0",newPackageCode,servicesadd,null,"3");//订购
			proladd.setPackageCode("I00010100027");
			list.add(proladd);
			
			OrderSpecialRequestBody body = new OrderSpecialRequestBody();
			body.setProductList(list);
			// The customer is sent as type "1" with the customer ID from the SI4131 lookup at the
			// start.
			body.setCustInfo(new CustInfo(custId, "1"));
			body.setServnumber(msisdn);
			body.setRecType("ChangeProduct");
			OrderSpecialRequest req = new OrderSpecialRequest(body);
			String svcConXml = XmlUtil.toXml(req);
			request.setSvcCont(svcConXml);
			sb.append("专网专号套餐修改发送报文："+svcConXml);
			logger.info("专网专号套餐修改发送报文："+svcConXml);
			ADCResultVO resp = new ADCResultVO();
			AdcSiResponse rspMsg = new AdcSiResponse();
			try {
				rspMsg = this.rspMsg(request, msisdn,"专网专号套餐修改");
				sb.append("专网专号套餐修改接收报文:").append(rspMsg.getSvcCont());
				logger.info("专网专号套餐修改接收报文");
				logger.info("ResultCode=" + rspMsg.getResultCode());
				logger.info("ResultMsg=" + rspMsg.getResultMsg());
				logger.info("SvcCont=" + rspMsg.getSvcCont());
				resp.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
				resp.setErrorMessage(rspMsg.getResultMsg());
				resp.setTransmitMessage(sb.toString());
				resp.setOrderNo(orderNo);
			} catch (SOAPFaultException e) {
				resp.setResultCode(1);
				resp.setErrorMessage(e.getMessage());
				e.printStackTrace();
				resp.setTransmitMessage(sb.toString());
				resp.setOrderNo(orderNo);
			}
			// 更改套餐状态
			if (resp.getResultCode() == 0) {
				// Reached only on code 0; the CrmApplyCode parsed here drives the fee query and
				// the commit under "9105", and any other code returns the SI4113 result with its
				// trace.
				OrderCheckResponse or = XmlUtil.toBean(rspMsg.getSvcCont(),
						OrderCheckResponse.class);
				orderNo=or.getBody().getCrmApplyCode();
				resp.setOrderNo(orderNo);
				// The fee query and commit reuse the customer ID found by SI4131 at the start
				// rather than looking it up again.
				FeeQueryResponse fee = this.SI4124(CreateIDUtils.generateTransID(), siAppID,or.getBody().getCrmApplyCode(),"1", custId,msisdn);
				if (fee.getResultCode() != 0) {
					return new ADCResultVO(fee.getResultCode(),
							fee.getResultMsg(), resp.getTransmitMessage(),orderNo);
				} else {
					ADCResultVO r = this.updateEcOrPcPKGcommit(CreateIDUtils.generateTransID(), "9105",or.getBody().getCrmApplyCode(), custId,"1", msisdn);
					sb.append(r.getTransmitMessage());
					return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), sb.toString(),orderNo);
				}
			} else {
				return resp;
			}
		
	}

	/**
	 * SI4136 status query that returns a plain string: on success the Status of the first
	 * Custprodinfo entry, translated through DictionaryConstants.ALLSTATUS_CODE_MAP when it has a
	 * mapping and raw otherwise; on a non-success code the envelope message; on a SOAP fault a
	 * fixed error text. Callers cannot tell a status from an error message by type.
	 */
	@Override
	public String SI4136_getMsisdnStatus(String transID,String siAppID, String msisdn) {
		String Status="";
		String str="";
		siAppID=siAppID==null?"9105":siAppID;
		String bizCode = "SI4136";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		StringBuffer svcCont=new StringBuffer();
		svcCont.append("<CustProdInfoQueryRequest>");
		// The number is sent in GroupId with ProjectCode fixed at 8.
		svcCont.append("<GroupId>").append(msisdn).append("</GroupId>"); 
		svcCont.append("<ProjectCode>8</ProjectCode>");
		svcCont.append("</CustProdInfoQueryRequest>");
		request.setSvcCont(svcCont.toString());
		logger.info("获得停开机状态（发送）："+svcCont.toString());
		AdcSiResponse rspMsg = new AdcSiResponse();
		try {
			rspMsg = this.rspMsg(request, msisdn,"停开机状态");
			str = rspMsg.getSvcCont();
			logger.info(msisdn+"获得停开机状态（接收）："+XmlUtil.toXml(rspMsg));
			if(rspMsg.getResultCode().equals(ADCInterfaceConstants.SUCC_RESULT_CODE)){
				String json = null;
		        JSONObject jsonObj1 = null;
				try {
					jsonObj1 = XML.toJSONObject(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		          try {
					json = jsonObj1.toString(2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		          
		          System.out.println(json);
		                
		        JsonParser parser = new JsonParser();
		        JsonElement jsonEl = parser.parse(json);
		        JsonObject jsonObj = jsonEl.getAsJsonObject();
		        
		        JsonElement addressEl = jsonObj.get("CustProdInfoQueryResponse");
		        JsonObject jsonObj2 = addressEl.getAsJsonObject(); 
		            
		        JsonElement addressE2 = jsonObj2.get("Custprodinfo");
		        
		        // Several Custprodinfo entries arrive as an array and only the first is read; a
		        // single entry arrives as an object.
		        if(addressE2.isJsonArray()){
	        		JsonArray jsonArray= addressE2.getAsJsonArray();
	        		Iterator iter = jsonArray.iterator();			 
		        	if(iter.hasNext()){
	        			JsonObject obj=(JsonObject) iter.next();
	        			Status=obj.get("Status").getAsString();
		        	}
		        }else{
		        	JsonObject jsonObj3 = addressE2.getAsJsonObject(); 
	        		Status=jsonObj3.get("Status").getAsString();
		        }
		        // Codes with no entry in the map are returned unchanged.
		        if(DictionaryConstants.ALLSTATUS_CODE_MAP.get(Status)!=null)
		        	Status=DictionaryConstants.ALLSTATUS_CODE_MAP.get(Status);
		        
			}else{
				Status=rspMsg.getResultMsg();
			}
		} catch (SOAPFaultException e) {
			e.printStackTrace();
			Status="调用接口出错";
		}
		return Status;
	}

	/**
	 * SI4122 order query for a number. Unlike most methods here, an empty siAppID is also replaced
	 * by "9105". A customer ID from SI4131 is required; without one, code 1 is returned and no
	 * query is sent. On success the body is unmarshalled into the result, and the envelope code,
	 * message and sent body are then set over it.
	 */
	@Override
	public OperationResponse SI4122_orderQuery(String siAppID,String msisdn,String orderCode)  throws Exception {
		OperationResponse returnObj=new OperationResponse();
		if(siAppID==null || "".equals(siAppID))
			siAppID="9105";
		PersonInfoQueryResponse  personInfo = this.SI4131_queyPersonInfo(siAppID,
				msisdn, generateTransID());
		String custId = personInfo.getSubInfo().getCustId();
		if(custId.equals("")){
			returnObj.setResultMsg("未查询到custId");
			returnObj.setResultCode(1);
			return returnObj;
		}
		AdcSiRequest adcReq=this.requestHead("SI4122", siAppID, null);
		OperationRequestBody b=new OperationRequestBody();
		b.setOrderId(orderCode);
		b.setServNumber(msisdn);
		b.setCustId(custId);
		b.setBeginTime("");
		b.setEndTime("");
		b.setBusiType("");
		// Time range and business type are sent empty and customer type as "0".
		b.setCustType("0");
		OperationRequest req=new OperationRequest(b);
		String svcConXml=XmlUtil.toXml(req);
		adcReq.setSvcCont(svcConXml);
		logger.info("订单查询发送报文："+svcConXml);
		AdcSiResponse rspMsg = new AdcSiResponse();
		try {
			rspMsg = this.rspMsg(adcReq, msisdn,"查询订单");
			logger.info("订单查询接收报文："+XmlUtil.toXml(rspMsg));
			if(rspMsg.getResultCode().equals(ADCInterfaceConstants.SUCC_RESULT_CODE)){
				returnObj = XmlUtil.toBean(rspMsg.getSvcCont(),
						OperationResponse.class); 	
			}
			returnObj.setResultMsg(rspMsg.getResultMsg());
			returnObj.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			returnObj.setTransmitMessage(svcConXml);
		} catch (SOAPFaultException e) {
			returnObj.setResultMsg("CRM订单查询失败");
			returnObj.setResultCode(1);
			e.printStackTrace();
			returnObj.setTransmitMessage(svcConXml);
		}
		return returnObj;
	}
	
	/**
	 * 个人套餐修改(含个人转异专同步套餐)
	 * @param newServiceCode
	 * @param newRealService
	 * @param oldRealService
	 * @param serviceCode
	 * @param msisdn
	 * @return
	 * @throws Exception
	 */
	@Override
	public ADCResultVO personPackageUpdate(String tranId,String siAppID,String serviceCode,String msisdn, String newServiceCode, String newRealService, String oldRealService)  throws Exception {
		// Individual package change built on updateEcOrPcPKG. With a non-empty serviceCode the old
		// package is unsubscribed with effect type "2" and newServiceCode ordered with "3"; with
		// an empty or null serviceCode only newServiceCode is ordered, with "2". A success then
		// goes through the fee query and the commit.
		String oldeffectType="2";
		String neweffectType="2";
		String orderNo="";
		String subSprodId="";
		// The "" check comes first, so a null serviceCode is never dereferenced and simply counts
		// as absent.
		if(!"".equals(serviceCode) && serviceCode!=null)
		{
			oldeffectType="2";
			neweffectType="3";
			
			/*1、发送查询套餐关系至SI4123，接收参数中用surpodId查询SubSprodId
			{退套餐}
			2、根据1中获取的参数，发送套餐订购关系至SI4113*/
			
			//原状态
			OperationVO opo=this.getEcOrPcOrder(CreateIDUtils.generateTransID(),siAppID, "0",msisdn,null);
			// Uses the first product whose ProdId equals serviceCode; if there is none, code 1 is
			// returned before any order is built.
			for(ProdChInfo p:opo.getProdChInfoList()){
				if(p.getProdId().equals(serviceCode)){
					subSprodId=p.getSubSprodId();
					break;
				}
			}
			logger.info("个套餐修改 ==参数 手机号码:"+msisdn+"，套餐："+serviceCode+"。调用SI4123接口， 查询的SubSprodId="+subSprodId);
			if(subSprodId.equals("")){
				return new ADCResultVO(1,"手机号码:"+msisdn+",未订购"+serviceCode+"套餐",orderNo);
			}
		}
		
		// 1、调用SI4131查询到号码所属的custId；
		PersonInfoQueryResponse  personInfo = this.SI4131_queyPersonInfo(siAppID,
				msisdn, CreateIDUtils.generateTransID());
		// The SI4131 result code is checked before getSubInfo() is read, so a failed lookup
		// returns code 1 here.
		if(personInfo.getResultCode()>0)
			return new ADCResultVO(1,"手机号码:"+msisdn+",未查询到custId",orderNo);
		
		String custId = personInfo.getSubInfo().getCustId();
		if(custId.equals("")){
			return new ADCResultVO(1,"手机号码:"+msisdn+",未查询到"+custId,orderNo);
		}
		
		com.telnonor.iotpro.service.vo.Service services=new com.telnonor.iotpro.service.vo.Service(newRealService,null);
		com.telnonor.iotpro.service.vo.Service services2=new com.telnonor.iotpro.service.vo.Service(oldRealService,null);
		com.telnonor.iotpro.service.vo.ProductList prol;
		// An empty newRealService orders without services; null attaches a Service with a null
		// code.
		if("".equals(newRealService)){
			prol=new com.telnonor.iotpro.service.vo.ProductList("0",newServiceCode,null,null,neweffectType);
		}else{
			prol=new com.telnonor.iotpro.service.vo.ProductList("0",newServiceCode,services,null,neweffectType);
		}
		OrderCheckVO vo = null;
		if(!"".equals(serviceCode) && serviceCode!=null){
			com.telnonor.iotpro.service.vo.ProductList prol2=new com.telnonor.iotpro.service.vo.ProductList();
			prol2.setOpType("4");
			prol2.setSuPrdCode(serviceCode);
			if(!"".equals(oldRealService))
				prol2.setServices(services2);
			prol2.setCustInfo(null);
			prol2.setSubSprodId(subSprodId);
			prol2.setEffType(oldeffectType);
			// The unsubscribe entry comes first in the list. ecCode is null and custType "1", so
			// updateEcOrPcPKG makes its own SI4131 lookup for the customer ID.
			vo = this.updateEcOrPcPKG(tranId,null, siAppID, msisdn, "1", Arrays.asList(prol2,prol));
		}else{
			vo = this.updateEcOrPcPKG(tranId,null, siAppID, msisdn, "1", Arrays.asList(prol));
		}
		logger.info("个人套餐修改 ==发送报文结果："+vo.getErrorMessage());
		if(vo.getResultCode()!=0){
			return new ADCResultVO(vo.getResultCode(),vo.getErrorMessage(),vo.getTransmitMessage(),orderNo);
		}else{
			orderNo=vo.getCrmApplyCode();
			FeeQueryResponse fee = this.SI4124(CreateIDUtils.generateTransID(), siAppID,vo.getCrmApplyCode(),"1",custId,msisdn);
			if(fee.getResultCode()!=0){
				return new ADCResultVO(fee.getResultCode(),fee.getResultMsg(),vo.getTransmitMessage(),orderNo);
			}else{
				// This commit uses the caller's siAppID, unlike the special flows, which commit
				// under "9105".
				ADCResultVO r = this.updateEcOrPcPKGcommit(CreateIDUtils.generateTransID(), siAppID,vo.getCrmApplyCode(), custId,"1", msisdn);
				// Only the SI4113 body is returned as transmit text, not the fee or commit bodies.
				return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), vo.getTransmitMessage(),orderNo);
			}
		}	
	}

	/**
	 * Group package swap: orders serviceCode and, when oldServiceCode is given, unsubscribes it by
	 * the SubSprodId that SI4123 lists for prdOrdNum, then commits with the group customer ID. No
	 * fee query is made for group orders.
	 */
	@Override
	public ADCResultVO SI4113_ecPackageUpdate(String ecCode, String siAppID,
			String prdOrdNum,String serviceCode,String oldServiceCode) throws Exception {
		String transmitMessage="";
		List<com.telnonor.iotpro.service.vo.ProductList> lst=new ArrayList<com.telnonor.iotpro.service.vo.ProductList>();
		// The new package goes first; the optional unsubscribe is appended after it.
		lst.add(new com.telnonor.iotpro.service.vo.ProductList("0",serviceCode,null,null,"2"));
		if(oldServiceCode!=null && !"".equals(oldServiceCode))
		{
			com.telnonor.iotpro.service.vo.ProductList prol2=new com.telnonor.iotpro.service.vo.ProductList("4",oldServiceCode,null,null,"2");
			/*1.发送查询套餐关系至SI4123，接收参数中用surpodId查询SubSprodId
			2.根据1中获取的参数，发送套餐关系至SI4113
			{退自己}*/
			//原状态
			OperationVO opo=this.getEcOrPcOrder(CreateIDUtils.generateTransID(),siAppID, "0", prdOrdNum,null);
			for(ProdChInfo p:opo.getProdChInfoList()){
				if(p.getProdId().equals(oldServiceCode)){
					// If prdOrdNum holds no oldServiceCode, the unsubscribe entry is still sent,
					// without a SubSprodId.
					prol2.setSubSprodId(p.getSubSprodId());
					break;
				}
			}
			lst.add(prol2);
		}
		String transID=CreateIDUtils.generateTransID();
		// prdOrdNum is sent as the service number, and custType "3" makes updateEcOrPcPKG use
		// SI4120 for the customer ID.
		OrderCheckVO vo= this.updateEcOrPcPKG(transID,ecCode, siAppID, prdOrdNum,"3",lst);
		if(vo.getResultCode() !=0){
			// A failed order returns code and message only, without the sent body.
			return new ADCResultVO(vo.getResultCode(),vo.getErrorMessage());
		}else{
			transmitMessage="集团版本套餐修改报文："+vo.getTransmitMessage();
			transID=CreateIDUtils.generateTransID();
			// SI4120 is queried again here for the commit's customer ID, separately from the
			// lookup inside updateEcOrPcPKG.
			String custId=this.getEcInfo(ecCode, siAppID).getCustID();
			ADCResultVO r = this.updateEcOrPcPKGcommit(transID, siAppID,vo.getCrmApplyCode(), custId,"3", "");
			transmitMessage+="；确认报文："+r.getTransmitMessage();
			return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), transmitMessage);
		}
	}

	/**
	 * Adds a member to a group flow pool through SI4130. limitType "3" sends the member with opt
	 * "2" and no products; any other value first orders the limit and no-limit group packages,
	 * then adds the member with opt "0" and three products. limitType must not be null, since
	 * equals is called on it.
	 */
	@Override
	public ADCResultVO SI4130_menberJoinPool(String msisdn,String ecCode,String siAppID,String prdOrdNum,String limitType,String limitValue) throws Exception {
		if(!limitType.equals("3")){
			// Both group orders run in sequence with types "1" then "2"; their return values are
			// not read.
			this.SI4113_LimitOrUNLimitPackageOrder(ecCode, siAppID, prdOrdNum, "1");
			this.SI4113_LimitOrUNLimitPackageOrder(ecCode, siAppID, prdOrdNum, "2");
		}
		//查询custid
		String custId=getEcInfo(ecCode, siAppID).getCustID();
		
		//限额
		Param param=new Param();
		// The GroupGPRSAllot parameter carries limitValue as given, with op type "0", on service
		// 8585.MemAllot.
		param.setOpType("0");
		param.setParamCode("GroupGPRSAllot");
		param.setParamValue(limitValue);
		ArrayList<Param> pramsList=new ArrayList<Param>();
		pramsList.add(param);
		Params params=new Params();
		params.setPramsList(pramsList);
		com.telnonor.iotpro.siinterface.entity.Service service=new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode("8585.MemAllot");
		service.setParams(params);
		ArrayList<com.telnonor.iotpro.siinterface.entity.Service> serviceList= new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		Services_menberToPool services=new Services_menberToPool();
		services.setServiceList(serviceList);
		
		//产品
		Product product=new Product();
		product.setOptType("0");
		// limitType "1" orders prod.10000001002308 with the allotment service; any other value
		// orders prod.10000001002307 without it. Example: limitType "2" sends prod.10000001002307
		// and limitValue is not sent at all.
		if(limitType.equals("1"))
			product.setProductCode("prod.10000001002308");
		else
			product.setProductCode("prod.10000001002307");
		product.setPayFlag("0");
		product.setEffType("2");
		// All three products use opt "0", payFlag "0", effType "2" and useCycle "12".
		product.setUseCycle("12");
		if(limitType.equals("1"))
			product.setServices(services);
		ArrayList<Product> productList=new ArrayList<Product>();
		productList.add(product);
		
		//服务
		service=new com.telnonor.iotpro.siinterface.entity.Service();
		service.setServiceCode("service.9105");
		serviceList= new ArrayList<com.telnonor.iotpro.siinterface.entity.Service>();
		serviceList.add(service);
		services=new Services_menberToPool();
		services.setServiceList(serviceList);
		
		//产品
		product=new Product();
		product.setOptType("0");
		// AppendAttr.9105 carries service service.9105; prod.10000001000402 below has no services.
		product.setProductCode("AppendAttr.9105");
		product.setPayFlag("0");
		product.setEffType("2");
		product.setUseCycle("12");
		product.setServices(services);
		productList.add(product);
		
		//产品
		product=new Product();
		product.setOptType("0");
		product.setProductCode("prod.10000001000402");
		product.setPayFlag("0");
		product.setEffType("2");
		product.setUseCycle("12");
		productList.add(product);
		
		Products products=new Products();
		products.setProductList(productList);
		
		com.telnonor.iotpro.siinterface.entity.Member member=new com.telnonor.iotpro.siinterface.entity.Member();
		if(!limitType.equals("3"))
			member.setOptType("0");
		else
			member.setOptType("2");
		member.setMobile(msisdn);
		if(!limitType.equals("3"))
			member.setProducts(products);
		ArrayList<com.telnonor.iotpro.siinterface.entity.Member> memberList=new ArrayList<com.telnonor.iotpro.siinterface.entity.Member>();
		memberList.add(member);
		
		User user=new User();
		user.seteCPrdCode(prdOrdNum);
		user.setProductCode("9105");
		user.setSyAppCode(CreateIDUtils.generateTransID());
		user.setMemberList(memberList);
		
		CustInfo custInfo=new CustInfo();
		custInfo.setCustId(custId);
		custInfo.setCustType("3");
		custInfo.setEcCode(ecCode);
		custInfo.setUser(user);
		//报文体的标签
		
		SI4130Req sI4130Req=new SI4130Req();
		sI4130Req.setCustInfo(custInfo);
		
		String svcConXml= XmlUtil.toXml(sI4130Req); 
		
		logger.info("成员加入流量池报文："+svcConXml);
		// The "9105" default only affects the header; the earlier SI4120 and SI4113 calls apply
		// their own defaults.
		siAppID=siAppID==null?"9105":siAppID; 
        String bizCode = "SI4130";
		AdcSiRequest request = this.requestHead(bizCode, siAppID, CreateIDUtils.generateTransID());
		request.setSvcCont(svcConXml);
		ADCResultVO vo=new ADCResultVO();
		//调用服务
		try
		{
			// Any exception, including an unmarshal failure, yields code 1; otherwise code and
			// message come from the SI4130 reply body and no order number is set.
			AdcSiResponse rspMsg =this.rspMsg(request, msisdn,"成员加入流量池");
			//得到相应的报文
			SI4130_MemberOrderResponse  mo=XmlUtil.toBean(rspMsg.getSvcCont(), SI4130_MemberOrderResponse.class);		
			 vo.setResultCode(mo.getResultCode());
			 vo.setErrorMessage(mo.getResultMessage());	 
			 vo.setTransmitMessage(svcConXml+";接收报文："+rspMsg.getSvcCont());
			 
		}
		catch(Exception e)
		{
			 vo.setResultCode(1);
			 vo.setErrorMessage(e.getMessage());				
			 vo.setTransmitMessage(svcConXml);
			 e.printStackTrace();		
		}
		return vo;
	}

	/**
	 * Group flow-pool swap, like SI4113_ecPackageUpdate but with service 8585.TaoCan: the new pool
	 * is ordered and the old one, if given, unsubscribed by its SubSprodId from SI4123, then the
	 * order is committed with the SI4120 customer ID.
	 */
	@Override
	public ADCResultVO SI4113_ecSharePoolUpdate(String ecCode, String siAppID,
			String prdOrdNum, String serviceCode, String oldServiceCode)throws Exception {
		String transmitMessage="";
		List<com.telnonor.iotpro.service.vo.ProductList> lst=new ArrayList<com.telnonor.iotpro.service.vo.ProductList>();
		//订购新的流量池
		com.telnonor.iotpro.service.vo.Service service=new com.telnonor.iotpro.service.vo.Service();
		service.setServiceCode("8585.TaoCan");
		lst.add(new com.telnonor.iotpro.service.vo.ProductList("0",serviceCode,service,null,"2"));
		
		if(oldServiceCode!=null && !"".equals(oldServiceCode)){//旧流量池退订
			// The same Service object is shared by both entries, so both serialize the 8585.TaoCan
			// service code.
			com.telnonor.iotpro.service.vo.ProductList prol2=new com.telnonor.iotpro.service.vo.ProductList("4",oldServiceCode,service,null,"2");
			OperationVO opo=this.getEcOrPcOrder(CreateIDUtils.generateTransID(),siAppID, "0", prdOrdNum,null);
			for(ProdChInfo p:opo.getProdChInfoList()){
				if(p.getProdId().equals(oldServiceCode)){
					prol2.setSubSprodId(p.getSubSprodId());
					break;
				}
			}
			/*1.发送查询套餐关系至SI4123，接收参数中用surpodId查询SubSprodId
			2.根据1中获取的参数，发送套餐关系至SI4113
			{退自己}*/
			lst.add(prol2);
		}
		String transID=CreateIDUtils.generateTransID();
		OrderCheckVO vo= this.updateEcOrPcPKG(transID, ecCode, siAppID, prdOrdNum, "3", lst);
		if(vo.getResultCode() !=0){
			// Unlike SI4113_ecPackageUpdate, a failure here also returns the sent body.
			return new ADCResultVO(vo.getResultCode(),vo.getErrorMessage(),vo.getTransmitMessage());
		}else{
			transmitMessage="集团流量池报文："+vo.getTransmitMessage();
			transID=CreateIDUtils.generateTransID();
			String custId=this.getEcInfo(ecCode, siAppID).getCustID();
			ADCResultVO r = this.updateEcOrPcPKGcommit(transID, siAppID,vo.getCrmApplyCode(), custId,"3", "");
			transmitMessage+="；确认报文："+r.getTransmitMessage();
			return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), transmitMessage);
		}
	}

	/**
	 * Orders one group package: limitType "1" gives prod.10000001002308 with service 8585.MemAllot
	 * and no parameters, anything else prod.10000001002307 without services. A successful order is
	 * committed with the SI4120 customer ID; no fee query is made.
	 */
	@Override
	public ADCResultVO SI4113_LimitOrUNLimitPackageOrder(String ecCode, String siAppID,
			String prdOrdNum,String limitType) throws Exception {
		String transmitMessage="";
		List<com.telnonor.iotpro.service.vo.ProductList> lst=new ArrayList<com.telnonor.iotpro.service.vo.ProductList>();
		com.telnonor.iotpro.service.vo.Service service=new com.telnonor.iotpro.service.vo.Service("8585.MemAllot",null);
		if(limitType.equals("1"))
			lst.add(new com.telnonor.iotpro.service.vo.ProductList("0","prod.10000001002308",service,null,"2"));//限额
		else
			lst.add(new com.telnonor.iotpro.service.vo.ProductList("0","prod.10000001002307",null,null,"2"));//不限额
		String transID=CreateIDUtils.generateTransID();
		OrderCheckVO vo= this.updateEcOrPcPKG(transID, ecCode, siAppID, prdOrdNum, "3", lst);
		if(vo.getResultCode() !=0){
			return new ADCResultVO(vo.getResultCode(),vo.getErrorMessage(),vo.getTransmitMessage());
		}else{
			transmitMessage="限额或不限额集团套餐订购："+vo.getTransmitMessage();
			transID=CreateIDUtils.generateTransID();
			String custId=this.getEcInfo(ecCode, siAppID).getCustID();
			ADCResultVO r = this.updateEcOrPcPKGcommit(transID, siAppID,vo.getCrmApplyCode(), custId,"3", "");
			transmitMessage+="；确认报文："+r.getTransmitMessage();
			return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), transmitMessage);
		}
	}
	
	/**
	 * Sets up product PV.DZTZ.MES for msisdn: service ACCOUNTAWOKE with five parameters for type,
	 * way, notify number, start date and end date, all op "0" and passed through unchecked. msisdn
	 * serves as the customer ID in the order, the fee query and the commit alike.
	 */
	@Override
	public ADCResultVO smsAlarmTransfer(String transid,String siAppID,String msisdn ,String startDate, String endDate, String notifyMsisdn,String type,String way)throws Exception {
		List<com.telnonor.iotpro.service.vo.PramsList> plists=Arrays.asList(
		new com.telnonor.iotpro.service.vo.PramsList("0","NOTIFYTYPE",type),
		new com.telnonor.iotpro.service.vo.PramsList("0","NOTIFYWAY",way),
		new com.telnonor.iotpro.service.vo.PramsList("0","NOTIFYOBJ",notifyMsisdn),
		new com.telnonor.iotpro.service.vo.PramsList("0","NOTIFYSDATE",startDate),
		new com.telnonor.iotpro.service.vo.PramsList("0","NOTIFYEDATE",endDate));
		com.telnonor.iotpro.service.vo.ProductList prol=new com.telnonor.iotpro.service.vo.ProductList("0","PV.DZTZ.MES",new com.telnonor.iotpro.service.vo.Service("ACCOUNTAWOKE",null,plists),null,"2");
		
		// Each step returns on failure, and only the last executed step's transmit message is
		// returned.
		OrderCheckVO vo=this.smsAlarmTransfer(transid, siAppID,Arrays.asList(prol), msisdn);
		if(vo.getResultCode() !=0){
			return new ADCResultVO(vo.getResultCode(),vo.getErrorMessage(), vo.getTransmitMessage());
		}else{
			String transID=CreateIDUtils.generateTransID();
			// Fee query type "1" sends msisdn as both Custid and Mobile.
			FeeQueryResponse fee=this.SI4124(transID, siAppID, vo.getCrmApplyCode(), "1", msisdn, msisdn);
			if(fee.getResultCode()!=0){
				return new ADCResultVO(fee.getResultCode(),fee.getResultMsg(), fee.getTransmitMessage());
			}else{
				transID=CreateIDUtils.generateTransID();
				ADCResultVO r = this.updateEcOrPcPKGcommit(transID, siAppID,vo.getCrmApplyCode(), msisdn,"1", msisdn);
				return new ADCResultVO(r.getResultCode(),r.getErrorMessage(), r.getTransmitMessage());
			}
		}
	}

	/**
	 * Builds the header used by every request: business code, SIAppID, fixed flags, version
	 * "V1.0", a timestamp and a signature. The signature is EncryptToMD5.MD5 of the fixed guid
	 * string, siAppID and the timestamp joined with "+", upper-cased, so it must be computed from
	 * the same timestamp the header carries; a null siAppID would enter that string as "null".
	 */
	private AdcSiRequest requestHead(String bizCode, String siAppID,
			String transID) {
		String timeStamp = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss.SS");
		String guid = "YOUR_SIGN_KEY";
		AdcSiRequest request = new AdcSiRequest();

		request.setBizCode(bizCode);
		request.setActionCode(1);
		request.setDealkind(0);
		request.setPriority(0);
		request.setSIAppID(siAppID);
		request.setTestFlag(0);
		request.setTimeStamp(timeStamp);
		request.setSign(EncryptToMD5.MD5(
				guid + "+" + siAppID + "+" + timeStamp).toUpperCase());
		// A non-empty transID is kept as given; null or empty gets a CreateIDUtils ID, and if that
		// generation throws, the header is returned without a transaction ID.
		if (transID != null && transID.length() > 0) {
			request.setTransID(transID);
		} else {
			try {
				request.setTransID(CreateIDUtils.generateTransID());
			}catch (Exception e) {
				logger.error("生成批号发生异常：", e);
				e.printStackTrace();
			}
		}
		request.setVersion("V1.0");
		return request;
	}

	/**
	 * Sends one request and returns the envelope. SvcCont is encrypted with Des3AdcUtils under a
	 * fixed key and written back onto the request, so the caller's request object holds ciphertext
	 * afterwards. On the success code the reply SvcCont is decrypted; on any other code it is
	 * returned still encrypted; on an exception a new response with ERR_RESULT_CODE and the
	 * exception message is returned.
	 */
	private AdcSiResponse rspMsg(AdcSiRequest request, String msisdn,String optInfo) {
		String body = "";
		try {
			 body = Des3AdcUtils.encryptAdcECB("YOUR_DES3_KEY", request.getSvcCont());
        	logger.info(msisdn+optInfo+"报文体加密后="+body);
		} catch (Exception e1) {
			// If encryption fails the exception is only printed and body stays "", so an empty
			// body is sent.
			e1.printStackTrace();
		}
		int req_times = 0;
		AdcSiResponse rspMsg = null;
		// 配置超时参数
		CXFClientUtil.configTimeout(adcInterfaceForSISoap);
		// The loop allows one attempt: a failure raises req_times to 1 and the condition then ends
		// it. A larger limit would resend the same ciphertext, since body is computed once before
		// the loop.
		while (req_times < 1) {
			try {
				request.setSvcCont(body);
				rspMsg = this.adcInterfaceForSISoap.adcSiInterface(request);
				if (!ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())) {
					req_times += 1;
					logger.info(request.getBizCode() + "请求失败重试" + "第"
							+ req_times + "次");
					continue;
				}else{
					// Decryption uses the same fixed key as encryption, and only this branch
					// leaves the loop with a readable body.
					rspMsg.setSvcCont(Des3AdcUtils.decryptAdcECB("YOUR_DES3_KEY", rspMsg.getSvcCont()));
					break;  
				}	
			} catch (Exception e) {
				req_times += 1;
				logger.info(request.getBizCode() + "请求失败重试" + "第"
						+ req_times + "次");
				logger.error(request.getBizCode() + "请求发生异常："+ e.getMessage(), e);
				rspMsg = new AdcSiResponse();
				// This substitute response has no SvcCont, so callers that unmarshal SvcCont need
				// the success code first.
				rspMsg.setResultCode(ADCInterfaceConstants.ERR_RESULT_CODE);
				rspMsg.setResultMsg(e.getMessage());
				continue;
			}
		}
		return rspMsg;
	}		
	public static void main(String[] args) {
		int a=999999;
		System.out.println(a);
	}

	/**
	 * SI036 query of member sub-products for an SI code and EC product code, always sent under
	 * SIAppID "9105" with a fresh transaction ID. On success the decrypted SvcCont is unmarshalled
	 * straight into OptPackagesResponseBody and attached; code and message come from the envelope
	 * in both cases.
	 */
	@Override
	public OptPackagesResponse getOptPackages(String siCode,String ecPrdCode) throws Exception {
		String siAppID="9105";
		String bizCode="SI036";
		String transID=CreateIDUtils.generateTransID();
		AdcSiRequest request = this.requestHead(bizCode, siAppID, transID);
		StringBuffer svcCont=new StringBuffer();
		svcCont.append("<MemberSubprodutQueryRequest>");
		svcCont.append("<Body>");
		svcCont.append("<SICode>").append(siCode).append("</SICode>");
		svcCont.append("<ECPrdCode>").append(ecPrdCode).append("</ECPrdCode>");
		svcCont.append("</Body>");
		svcCont.append("</MemberSubprodutQueryRequest>");
		request.setSvcCont(svcCont.toString());
		
		AdcSiResponse rspMsg = new AdcSiResponse();
		OptPackagesResponse resp = new OptPackagesResponse(); 
		StringBuffer sb=new StringBuffer(); 
		sb.append("流水号：").append(request.getTransID()).append("\n");
		try {
			// siCode only labels the log lines, and the operation label is empty.
			rspMsg = this.rspMsg(request, siCode,"");
			Gson gson= new Gson();  
			sb.append("请求报文：").append(gson.toJson(request)).append("\n");	 
			sb.append("响应报文：").append(gson.toJson(rspMsg)).append("\n");	
			if (ADCInterfaceConstants.SUCC_RESULT_CODE.equals(rspMsg.getResultCode())) {
				OptPackagesResponseBody body = XmlUtil.toBean(rspMsg.getSvcCont(), OptPackagesResponseBody.class);
				resp.setResponseBody(body); 
				logger.info(sb.toString());
			}else{
				logger.info(sb.toString()); 
			}
			resp.setResultCode(Integer.parseInt(rspMsg.getResultCode()));
			resp.setResultMsg(rspMsg.getResultMsg());  
		} catch (SOAPFaultException e) {
			resp.setResultCode(1);
			resp.setResultMsg(e.getMessage());
			e.printStackTrace();
			logger.error(sb.toString()+e.getMessage());
		}
		return resp;
	}
	
	/**
	 * 已用流量
	 * @param siAppID
	 * @param msisdn
	 * @param type
	 * @return
	 * @throws Exception
	 */
	@Override
	public UseStearmVO SI4133_serchUseFlowInfo(String siAppID, String msisdn,String type)throws Exception{
		// SI4133 used-flow query. On success the reply's Totalinfo entries fill the list and
		// optional Giftinfo entries fill the gift list; on any other code the list gets one
		// Totalinfo whose four counts are empty strings, so it is never empty. No exception is
		// caught here; rspMsg already turns call failures into an error envelope.
		UseStearmVO result=new UseStearmVO();
		List<Si4133ResponseBodyInfoListTotalinfo> list=new ArrayList<Si4133ResponseBodyInfoListTotalinfo>();
		List<Si4133ResponseBodyInfoListGiftinfo> giftList=new ArrayList<Si4133ResponseBodyInfoListGiftinfo>();
		String resourcesCount="";
		String usedresCount="";
		String exceedusedCount="";
		String ieavingsCount="";
		
		// These working variables are shared by every Giftinfo entry; each field is either read or
		// reset to "" on every pass, so no value carries over from the previous entry.
		String pkgid="";
		String pkgname="";
		String prodid="";
		String prodname="";
		String resclass="";
		String restypeid="";
		String restypename="";
		String resunit="";
		String resources="";
		String leavings="";
		String enddate="";
		String isgifttransfer="";
		String flowratetype="";
		String flowratename="";
		String servicecode="";
		String customername=""; 
		
		// Null and empty siAppID both default to "9105".
		if(siAppID==null || "".equals(siAppID))
			siAppID="9105";
		
		AdcSiRequest adcReq=this.requestHead("SI4133", siAppID, null);  
		StringBuffer svcCont=new StringBuffer();
		svcCont.append("<UnifiedTrafficRequest>");
		svcCont.append("<BODY>");
		svcCont.append("<MobileNo>").append(msisdn).append("</MobileNo>");
		svcCont.append("<QueryType>").append(type).append("</QueryType>");
		svcCont.append("</BODY>");
		svcCont.append("</UnifiedTrafficRequest>");
		adcReq.setSvcCont(svcCont.toString());
		// Printed before rspMsg encrypts the body, so the header shows the plaintext query.
		System.out.println("发送报文："+XmlUtil.toXml(adcReq));
		AdcSiResponse adc=this.rspMsg(adcReq, msisdn, "已用流量");
		System.out.println("接收报文："+XmlUtil.toXml(adc)); 
		// The envelope code is parsed before any body handling, so a non-numeric code throws
		// before the result is filled.
		result.setResultCode(Integer.parseInt(adc.getResultCode()));
		result.setErrorMessage(adc.getResultMsg());
		if(adc.getResultCode().equals(ADCInterfaceConstants.SUCC_RESULT_CODE)){
			String str= adc.getSvcCont();
			
			String json = null;
	        JSONObject jsonObj1 = null;
			try {
				jsonObj1 = XML.toJSONObject(str);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	          try {
				json = jsonObj1.toString(2);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	          
	        JsonParser parser = new JsonParser();
	        JsonElement jsonEl = parser.parse(json);
	        JsonObject jsonObj = jsonEl.getAsJsonObject();
	        JsonElement addressEl = jsonObj.get("UnifiedTrafficResponse");
	        JsonObject jsonObj2 = addressEl.getAsJsonObject();  
	            
	        JsonElement addressE2 = jsonObj2.get("BODY");
	        JsonObject jsonObj3 = addressE2.getAsJsonObject();  
	        
	        // The path UnifiedTrafficResponse/BODY/Infolist is required; Totalinfo must exist,
	        // while Giftinfo may be absent.
	        JsonElement addressE3 = jsonObj3.get("Infolist");
	        JsonObject jsonObj4 = addressE3.getAsJsonObject(); 
	        
	        JsonElement addressE4 = jsonObj4.get("Totalinfo"); 
	        
	        JsonElement addressEGift1= jsonObj4.get("Giftinfo");
	        
	        // A missing Giftinfo leaves the gift list empty; one entry arrives as an object and
	        // several as an array, handled by two branches that fill the same fields.
	        if(addressEGift1!=null){
	        	if(addressEGift1.isJsonArray()){
	 
			        JsonArray jsonArray1 = addressEGift1.getAsJsonArray();
			        Iterator iter = jsonArray1.iterator();
			        while(iter.hasNext()){
			        	JsonObject obj = (JsonObject) iter.next();
			        	Si4133ResponseBodyInfoListGiftinfo giftObj=new Si4133ResponseBodyInfoListGiftinfo();
			        	try {pkgid=obj.get("Pkgid").getAsString(); } catch (Exception e) {pkgid="";}
			        	try {pkgname=obj.get("Pkgname").getAsString(); } catch (Exception e) { pkgname="";}
			        	try {prodid=obj.get("Prodid").getAsString(); } catch (Exception e) { prodid="";}
			        	try {prodname=obj.get("Prodname").getAsString(); } catch (Exception e) {  prodname="";}
			        	try {resclass=obj.get("Resclass").getAsString(); } catch (Exception e) {  resclass=""; }
			        	try {restypeid=obj.get("Restypeid").getAsString(); } catch (Exception e) { restypeid="";  }
			        	try {restypename=obj.get("Restypename").getAsString(); } catch (Exception e) {  restypename="";}
			        	try {resunit=obj.get("Resunit").getAsString(); } catch (Exception e) {   resunit="";}
			        	try {resources=obj.get("Resources").getAsString(); } catch (Exception e) { resources="";  }
			        	try {leavings=obj.get("Leavings").getAsString(); } catch (Exception e) {leavings="";   }
			        	try {enddate=obj.get("Enddate").getAsString(); } catch (Exception e) {   enddate="";}
			        	try {isgifttransfer=obj.get("Isgifttransfer").getAsString(); } catch (Exception e) { isgifttransfer="";    }
			        	try {flowratetype=obj.get("Flowratetype").getAsString(); } catch (Exception e) {  flowratetype="";  }
			        	try {flowratename=obj.get("Flowratename").getAsString(); } catch (Exception e) {  flowratename="";  }
			        	try {servicecode=obj.get("Servicecode").getAsString(); } catch (Exception e) {   servicecode="";  }
			        	try {customername=obj.get("Customername").getAsString(); } catch (Exception e) {   customername="";  }
			        	
			        	giftObj.setCustomername(customername);
			        	giftObj.setEnddate(enddate);
			        	giftObj.setFlowratename(flowratename);
			        	giftObj.setFlowratetype(flowratetype);
			        	giftObj.setIsgifttransfer(isgifttransfer);
			        	giftObj.setLeavings(leavings);
			        	giftObj.setPkgid(pkgid);
			        	giftObj.setPkgname(pkgname);
			        	giftObj.setProdid(prodid);
			        	giftObj.setProdname(prodname);
			        	giftObj.setResclass(resclass);
			        	giftObj.setResources(resources);
			        	giftObj.setRestypeid(restypeid);
			        	giftObj.setRestypename(restypename);
			        	giftObj.setResunit(resunit);
			        	giftObj.setServicecode(servicecode);
			        	giftList.add(giftObj);
			        }
	        	}else{
	        		Si4133ResponseBodyInfoListGiftinfo giftObj=new Si4133ResponseBodyInfoListGiftinfo();
	        		JsonObject obj = addressEGift1.getAsJsonObject(); 
	        		try {pkgid=obj.get("Pkgid").getAsString(); } catch (Exception e) {pkgid="";}
		        	try {pkgname=obj.get("Pkgname").getAsString(); } catch (Exception e) { pkgname="";}
		        	try {prodid=obj.get("Prodid").getAsString(); } catch (Exception e) { prodid="";}
		        	try {prodname=obj.get("Prodname").getAsString(); } catch (Exception e) {  prodname="";}
		        	try {resclass=obj.get("Resclass").getAsString(); } catch (Exception e) {  resclass=""; }
		        	try {restypeid=obj.get("Restypeid").getAsString(); } catch (Exception e) { restypeid="";  }
		        	try {restypename=obj.get("Restypename").getAsString(); } catch (Exception e) {  restypename="";}
		        	try {resunit=obj.get("Resunit").getAsString(); } catch (Exception e) {   resunit="";}
		        	try {resources=obj.get("Resources").getAsString(); } catch (Exception e) { resources="";  }
		        	try {leavings=obj.get("Leavings").getAsString(); } catch (Exception e) {leavings="";   }
		        	try {enddate=obj.get("Enddate").getAsString(); } catch (Exception e) {   enddate="";}
		        	try {isgifttransfer=obj.get("Isgifttransfer").getAsString(); } catch (Exception e) { isgifttransfer="";    }
		        	try {flowratetype=obj.get("Flowratetype").getAsString(); } catch (Exception e) {  flowratetype="";  }
		        	try {flowratename=obj.get("Flowratename").getAsString(); } catch (Exception e) {  flowratename="";  }
		        	try {servicecode=obj.get("Servicecode").getAsString(); } catch (Exception e) {   servicecode="";  }
		        	try {customername=obj.get("Customername").getAsString(); } catch (Exception e) {   customername="";  }
		        	
		        	giftObj.setCustomername(customername);
		        	giftObj.setEnddate(enddate);
		        	giftObj.setFlowratename(flowratename);
		        	giftObj.setFlowratetype(flowratetype);
		        	giftObj.setIsgifttransfer(isgifttransfer);
		        	giftObj.setLeavings(leavings);
		        	giftObj.setPkgid(pkgid);
		        	giftObj.setPkgname(pkgname);
		        	giftObj.setProdid(prodid);
		        	giftObj.setProdname(prodname);
		        	giftObj.setResclass(resclass);
		        	giftObj.setResources(resources);
		        	giftObj.setRestypeid(restypeid);
		        	giftObj.setRestypename(restypename);
		        	giftObj.setResunit(resunit);
		        	giftObj.setServicecode(servicecode);
		        	giftList.add(giftObj);
	        	}
	        	  
	        }  
        
	        if(addressE4.isJsonArray()){
        		JsonArray jsonArray= addressE4.getAsJsonArray();
        		Iterator iter = jsonArray.iterator();	
        		while(iter.hasNext()){
        			JsonObject obj=(JsonObject) iter.next();
        			
        			// The four count fields are read without fallbacks, so a Totalinfo missing any
        			// of them throws.
        			resourcesCount=obj.get("ResourcesCount").getAsString();
        			usedresCount=obj.get("UsedresCount").getAsString();
        			exceedusedCount=obj.get("ExceedusedCount").getAsString();
        			ieavingsCount=obj.get("IeavingsCount").getAsString();
        			
        			Si4133ResponseBodyInfoListTotalinfo info=new Si4133ResponseBodyInfoListTotalinfo();
        			info.setExceedusedCount(exceedusedCount);
        			info.setIeavingsCount(ieavingsCount);
        			info.setResourcesCount(resourcesCount);
        			info.setUsedresCount(usedresCount);
        			list.add(info);
        		}
	        }else{
	        	JsonObject jsonObj5 = addressE4.getAsJsonObject(); 
	        	resourcesCount=jsonObj5.get("ResourcesCount").getAsString();
     			usedresCount=jsonObj5.get("UsedresCount").getAsString();
     				exceedusedCount=jsonObj5.get("ExceedusedCount").getAsString();
	    			ieavingsCount=jsonObj5.get("IeavingsCount").getAsString();
     			
     			Si4133ResponseBodyInfoListTotalinfo info=new Si4133ResponseBodyInfoListTotalinfo();
     			info.setExceedusedCount(exceedusedCount);
     			info.setIeavingsCount(ieavingsCount);
     			info.setResourcesCount(resourcesCount);
     			info.setUsedresCount(usedresCount);
     			list.add(info);
	        }
		}else{
			Si4133ResponseBodyInfoListTotalinfo info=new Si4133ResponseBodyInfoListTotalinfo();
 			info.setExceedusedCount(exceedusedCount);
 			info.setIeavingsCount(ieavingsCount);
 			info.setResourcesCount(resourcesCount);
 			info.setUsedresCount(usedresCount);
 			list.add(info);
		}
		result.setList(list);
		result.setGiftList(giftList);
        return result;
	}

	/**
	 * Random UUID string, 36 characters with hyphens, used for some transaction IDs and
	 * SyAppCodes; other calls use CreateIDUtils instead. The method is synchronized on the bean,
	 * so concurrent callers take turns.
	 */
	private synchronized String generateTransID() {
	    return UUID.randomUUID().toString();
	}
}
