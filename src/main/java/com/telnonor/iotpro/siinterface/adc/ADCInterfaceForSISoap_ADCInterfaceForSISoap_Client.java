/*
 * A test driver for a SOAP service reached through the ADCInterfaceForSISoap port. Each method
 * named after a business code fills an AdcSiRequest header, builds a business XML body, encrypts
 * that body with Des3AdcUtils under privateKey, sends it through adcSiInterface, and then prints
 * or parses the reply. Every header carries the shared datestr timestamp and a sign that
 * createMD5Str computes over that same datestr, plus a transaction id built from a prefix, the
 * date() stamp and a fixed suffix. Replies are read in one of two ways: by binding SvcCont to an
 * entity with XmlUtil.toBean, or by converting it to JSON with org.json and walking it with Gson.
 * SI4113 passes the order code it receives to SI4124 and then to SI4114, and main builds the port
 * from a WSDL URL and runs SI4123.
 */
package com.telnonor.iotpro.siinterface.adc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnonor.base.util.DateUtils;
import com.telnonor.base.util.Des3AdcUtils;
import com.telnonor.base.util.DictionaryConstants;
import com.telnonor.base.util.EncryptToMD5;
import com.telnonor.iotpro.adc.entity.OperationResponse;
import com.telnonor.iotpro.adc.entity.PersonInfoQueryResponse;
import com.telnonor.iotpro.adc.entity.SI102Response;
import com.telnonor.iotpro.adc.entity.SI4115Request;
import com.telnonor.iotpro.adc.entity.SI4115RequestBody;
import com.telnonor.iotpro.adc.entity.SI4115Response;
import com.telnonor.iotpro.adc.entity.Si4133ResponseBodyInfoListGiftinfo;
import com.telnonor.iotpro.adc.entity.Si4133ResponseBodyInfoListTotalinfo;
import com.telnonor.iotpro.adc.entity.UseStearmVO;
import com.telnonor.iotpro.siinterface.AdcSiRequest;
import com.telnonor.iotpro.siinterface.AdcSiResponse;
import com.telnonor.iotpro.siinterface.entity.CustInfo;
import com.telnonor.iotpro.siinterface.entity.EcQueryResponse;
import com.telnonor.iotpro.siinterface.entity.FeeQueryRequest;
import com.telnonor.iotpro.siinterface.entity.FeeQueryRequestBody;
import com.telnonor.iotpro.siinterface.entity.FlowSerachRequest;
import com.telnonor.iotpro.siinterface.entity.FlowSerachRequestBody;
import com.telnonor.iotpro.siinterface.entity.FlowSerachResponse;
import com.telnonor.iotpro.siinterface.entity.Member;
import com.telnonor.iotpro.siinterface.entity.OpenOrCancelServiceRequest;
import com.telnonor.iotpro.siinterface.entity.OpenOrCancelServiceRequestBody;
import com.telnonor.iotpro.siinterface.entity.OperationRequest;
import com.telnonor.iotpro.siinterface.entity.OperationRequestBody;
import com.telnonor.iotpro.siinterface.entity.OrderCheckRequest;
import com.telnonor.iotpro.siinterface.entity.OrderCheckRequestBody;
import com.telnonor.iotpro.siinterface.entity.OrderCheckResponse;
import com.telnonor.iotpro.siinterface.entity.OrderSubmitRequest;
import com.telnonor.iotpro.siinterface.entity.OrderSubmitRequestBody;
import com.telnonor.iotpro.siinterface.entity.Param;
import com.telnonor.iotpro.siinterface.entity.Params;
import com.telnonor.iotpro.siinterface.entity.Product;
import com.telnonor.iotpro.siinterface.entity.ProductInfo;
import com.telnonor.iotpro.siinterface.entity.ProductList;
import com.telnonor.iotpro.siinterface.entity.Products;
import com.telnonor.iotpro.siinterface.entity.PulseRequest;
import com.telnonor.iotpro.siinterface.entity.PulseRequestBody;
import com.telnonor.iotpro.siinterface.entity.PulseResponse;
import com.telnonor.iotpro.siinterface.entity.SI036Req;
import com.telnonor.iotpro.siinterface.entity.SI036ReqBody;
import com.telnonor.iotpro.siinterface.entity.SI036RspBody;
import com.telnonor.iotpro.siinterface.entity.SI4104Req;
import com.telnonor.iotpro.siinterface.entity.SI4104ReqBody;
import com.telnonor.iotpro.siinterface.entity.SI4130Req;
import com.telnonor.iotpro.siinterface.entity.SI4137_ECPayForReq;
import com.telnonor.iotpro.siinterface.entity.Service;
import com.telnonor.iotpro.siinterface.entity.Services;
import com.telnonor.iotpro.siinterface.entity.Services_menberToPool;
import com.telnonor.iotpro.siinterface.entity.User;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;
import com.telnonor.iotpro.siinterface.utils.XmlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.ws.soap.SOAPFaultException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Every member is static and the constructor is private, so the class is used only through its
 * static methods and is never instantiated.
 */
public final class ADCInterfaceForSISoap_ADCInterfaceForSISoap_Client {
	
	/**
	 * This value is evaluated once, when the class loads, so every request sent during one JVM run
	 * carries the same TimeStamp. Each sign is also computed from this value, so timestamp and
	 * sign always agree, but a call made long after startup still reports the load time.
	 */
	private static String datestr = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss.SS");
	/**
	 * Every encryptAdcECB call in this class uses this key to encrypt SvcCont, so changing it
	 * changes the ciphertext of every request body at once.
	 */
	private static String privateKey = "YOUR_3DES_PRIVATE_KEY";
	/**
	 * The prefix of the string that createMD5Str hashes; the receiving side must hold the same
	 * value or no sign will match.
	 */
	private static String md5Key="YOUR_MD5_KEY";
    private static final QName SERVICE_NAME = new QName("http://adc.siinterface/", "ADCInterfaceForSI");

    private ADCInterfaceForSISoap_ADCInterfaceForSISoap_Client() {
    }
    
    public static void main(String args[]) throws Exception {
    	URL wsdlURL = null;
    	// The system property adc.si.address overrides the built-in endpoint, and "?wsdl" is
    	// appended afterwards, so the property must hold the bare endpoint address with no query
    	// string.
    	wsdlURL= new URL(System.getProperty("adc.si.address", "http://203.0.113.10/adcinterface/ADCInterfaceForSI.asmx") + "?wsdl");

        // The service is built from the fetched WSDL, and getADCInterfaceForSISoap returns the
        // proxy that every scenario method receives as port.
        ADCInterfaceForSI ss = new ADCInterfaceForSI(wsdlURL, SERVICE_NAME);
        ADCInterfaceForSISoap port = ss.getADCInterfaceForSISoap();

        // Only this one scenario runs; to exercise a different business code, replace this call
        // with another method and pass it the same port.
        SI4123(port);
    }
    
    //测试参数
    public static void testADC(ADCInterfaceForSISoap port) throws Exception{
    	// The header fields are filled in the same order as in the scenario methods below, but the
    	// body here comes from a local XML file rather than an inline string.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI201");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000011");
    	// The sign is computed from the same app id and datestr that were just put in the header,
    	// so the pair stays consistent.
    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//协议号
    	adcReq.setVersion("V2.0");
    	//业务包体xml
    	File file = new File("D:\\lenovo\\iotpro\\soap\\com\\lenovo\\itmms\\siinterface\\adc\\tamp2.xml");
    	// The file is decoded explicitly as UTF-8, so the result does not depend on the platform's
    	// default charset.
    	InputStreamReader read = new InputStreamReader(new FileInputStream(file), "utf-8");
    	BufferedReader bufferedReader = new BufferedReader(read);
    	StringBuffer sb = new StringBuffer();
    	String str = null;
    	// readLine strips line terminators, so the lines are joined with nothing between them; for
    	// example "<a>" and "<b/>" on two lines become "<a><b/>". Text that spans a line break is
    	// joined without a separator.
    	while ((str = bufferedReader.readLine()) != null) {
    		sb.append(str);
    	}
    	// Closing the InputStreamReader also closes the FileInputStream underneath it; the
    	// BufferedReader wraps the same stream and needs no separate close.
    	read.close();
    
    	// The whole file content becomes the plain SvcCont of the request.
    	adcReq.setSvcCont(sb.toString());
    }
    
    /**
     * Parses a fixed local XML file and prints its element tree through childNodes. The type
     * argument plays no part in the result.
     */
    public static void parseXML(String type) {
        // 得到DOM解析器的工厂实例
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder db;
        try {
            // 不加载外部实体和外部DTD
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // 从DOM工厂中获得DOM解析器
            db = dbf.newDocumentBuilder();
             
            // 解析XML文件，得到Document对象(即代表整个xml文档)
            Document doc = db.parse("D:\\lenovo\\iotpro\\soap\\com\\lenovo\\itmms\\siinterface\\adc\\tamp2.xml");
            // The document's child list holds the root element plus any comments or processing
            // instructions placed before it, and item(0) takes whichever of these comes first.
            NodeList list = doc.getChildNodes();
            if (list != null && list.getLength()>0) {
            	Node dbNode = list.item(0);
            	// Printing starts at the children of that first node with no indent, so the root
            	// element's own name is not printed.
            	childNodes(dbNode,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Walks the tree depth first and prints each element as name, two spaces, a colon, two spaces
     * and the data of its first child when that child is a Text node. The str argument is the
     * indent and grows by one tab per level. For example, for <R><A>1</A><B><C>2</C></B></R>
     * started at R, it prints "A  :  1", then "B  :  " because B's first child is an element, then
     * a tab followed by "C  :  2".
     */
    public static void childNodes(Node node,String str) {
    	// 得到节点的所有子节点
        NodeList Childlist = node.getChildNodes();
        // Non-element children such as text nodes are also passed to the recursive call, but they
        // have no children, so that call prints nothing.
        for(int j = 0; j<Childlist.getLength(); j++){
	        Node typeElement = Childlist.item(j);
	        if (typeElement instanceof Element) {
	            // 调用Element的getFirstChild返回一个Node类(即表示一个节点)的对象
	            // 是文本时再转换成Text类的对象(即表示一段文本)
	            Element element = (Element) typeElement;
	            Node content = element.getFirstChild();
	            // With pretty-printed input, an element's first child is often a whitespace text
	            // node, so its printed value can be blank space rather than empty.
	            if(!"".equals(element.getNodeName().trim())) System.out.println(str+element.getNodeName() + "  :  " + (content instanceof Text ? ((Text) content).getData() : ""));
	        }
            //调用子节点
            childNodes(typeElement,str+"\t");
        }
    }
    
    //成员状态查询
	public static void SI4136(ADCInterfaceForSISoap port) throws Exception{

    	// Queries the status of a group's products and prints the Status of the first returned
    	// Custprodinfo, translated through DictionaryConstants.ALLSTATUS_CODE_MAP. The body is
    	// inline XML carrying GroupId and ProjectCode.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4136");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("I00010300001");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	// The sign uses the same app id as the header; a different id here would produce a sign
    	// that does not match the request.
    	adcReq.setSign(createMD5Str("I00010300001",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"1000245");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	 String svcConXml ="<CustProdInfoQueryRequest><GroupId>1064800000004</GroupId><ProjectCode>8</ProjectCode></CustProdInfoQueryRequest>";
    	 adcReq.setSvcCont(svcConXml);
    	 
    	//业务包体内容加密
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	
    	// This print runs while SvcCont still holds the plain body, so it logs the readable
    	// request rather than the ciphertext.
    	System.out.println("手机号码状态查询发送报文："+XmlUtil.toXml(adcReq));
     	System.out.println("手机号码状态查询发送报文："+svcConXml);
    	System.out.println("===========================");
    	System.out.println("===========================");
    	adcReq.setSvcCont(sBody);
    	// The reply's SvcCont is handed straight to the XML-to-JSON conversion with no decrypt
    	// step in this method.
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
        System.out.println("手机号码状态查询返回报文："+XmlUtil.toXml(adc));
        System.out.println(adc.getSvcCont());
    	String str = adc.getSvcCont();
        String Status = "";
    	if(adc.getResultCode().equals("0")){
          	String json = null; 
          	JSONObject jsonObj1  = null;
          	try { 
          	// org.json turns each element name into a key; a repeated sibling element becomes a
          	// JSONArray, and a single one becomes a JSONObject.
          	jsonObj1 = XML.toJSONObject(str);//调转成json格式
          	} catch (JSONException e) { 
          	e.printStackTrace();
          	} 
          	try { 
          	// The JSON is pretty-printed with an indent of two and then parsed again by Gson
          	// below, so the rest of the method works on Gson objects.
          	json = jsonObj1.toString(2); 
          	} catch (JSONException e) { 
          	e.printStackTrace(); 
          	} 
          	System.out.println(json);//格式化输出json格式
        	JsonParser parser = new JsonParser();  //创建JSON解析器
        	JsonElement jsonEl = parser.parse(json);  //创建JsonElement对象
        	JsonObject jsonObj =jsonEl.getAsJsonObject();  //解析整个JsonObject 得到JsonObject的值
        	JsonElement addressEl = jsonObj.get("CustProdInfoQueryResponse"); 
        	JsonObject jsonObj2 = addressEl.getAsJsonObject(); 
        	JsonElement addressE2 = jsonObj2.get("Custprodinfo"); 
        	// Custprodinfo arrives as an array when the group has several products and as an
        	// object when it has one, so both shapes must be handled.
        	if(addressE2.isJsonArray()){
            	JsonArray jsonArray = addressE2.getAsJsonArray();
            	//只取第一条的状态
            	Iterator iter = jsonArray.iterator();
        		// Only the first array element is read, and an empty array leaves Status as "".
        		if(iter.hasNext()){
        			JsonObject obj = (JsonObject) iter.next();
            		Status = obj.get("Status").getAsString();
        		}
        	}else{
        		JsonObject jsonObj3 = addressE2.getAsJsonObject();
        		Status = jsonObj3.get("Status").getAsString();
        	}
    	}else{
        	Status = adc.getResultMsg();
    	}
    	// A Status with no entry in ALLSTATUS_CODE_MAP prints as null.
    	System.out.println("System.out.println(Status);============"+DictionaryConstants.ALLSTATUS_CODE_MAP.get(Status));
		
	}
	
	//傲游卡套餐剩余流量查询
	public static void SI4133(ADCInterfaceForSISoap port) throws Exception{
		// Queries the remaining traffic for one mobile number and collects Totalinfo entries into
		// list and Giftinfo entries into list1, then stores both in a UseStearmVO and prints them.
		// Totalinfo fields are required, while each Giftinfo field falls back to "".
		UseStearmVO re = new UseStearmVO();
		List<Si4133ResponseBodyInfoListTotalinfo> list = new ArrayList<Si4133ResponseBodyInfoListTotalinfo>();
		List<Si4133ResponseBodyInfoListGiftinfo> list1 = new ArrayList<Si4133ResponseBodyInfoListGiftinfo>();
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4133");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"00022");
    	//协议号
    	adcReq.setVersion("V1.0");
    	//数据校验合法标识
    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	
		/*添加发送报文  */
    	String body="<UnifiedTrafficRequest><BODY><MobileNo>13800000001</MobileNo><QueryType>3</QueryType></BODY></UnifiedTrafficRequest>";
    	// This logs the plain header followed by the body, before the body is encrypted and placed
    	// into SvcCont.
    	System.out.println("明文发送的报文："+XmlUtil.toXml(adcReq)+body);
    	//业务包体内容加密
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, body);
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
    	System.out.println("加密后的整体报文："+XmlUtil.toXml(adcReq));
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println("接收报文："+ XmlUtil.toXml(adc));
    	System.out.println("接收加密报文："+adc.getSvcCont());
		// These holders are declared once for the whole method and reassigned for each entry; the
		// four count fields also feed the placeholder entry on the failure path.
		String resourcesCount = ""; //配额
    	String usedresCount = ""; //已用
    	String exceedusedCount = ""; //超出
    	String ieavingsCount = ""; //剩余
    	String pkgid = ""; //套餐ID
    	String pkgname = ""; //套餐名称
    	String prodid = ""; //资费编码
    	String prodname = ""; //资费名称
    	String resclass = ""; //账本类（权重）
    	String restypeid = ""; //总量项目标识
    	String restypename = ""; //总量项目名称
    	String resunit = ""; //总量项目单位
    	String resources = ""; //本账本总量
    	String leavings = ""; //本账本剩余量
    	String enddate = ""; //账本失效时间
    	String isgifttransfer = ""; //是否为赠送余额
    	String flowratetype = ""; //流量费标识
    	String flowratename = ""; //流量费率描述
    	String servicecode = ""; //服务编码
    	String customername= ""; //客户姓名
		// On success, the reply is walked along the path UnifiedTrafficResponse, then BODY, then
		// Infolist; any missing step along that path throws out of the method.
		if(adc.getResultCode().equals("0")){
        	String str = adc.getSvcCont();
          	String json = null; 
          	JSONObject jsonObj1  = null;
          	try { 
          	// Repeated Giftinfo or Totalinfo elements become JSON arrays, and a single element
          	// becomes an object, which is why both shapes are handled below.
          	jsonObj1 = XML.toJSONObject(str);//调转成json格式
          	} catch (JSONException e) { 
          	e.printStackTrace();
          	} 
          	try { 
          	json = jsonObj1.toString(2); 
          	} catch (JSONException e) { 
          	e.printStackTrace(); 
          	} 
          	System.out.println(json);
            JsonParser parser = new JsonParser();  //创建JSON解析器
        	JsonElement jsonEl = parser.parse(json);  //创建JsonElement对象
        	JsonObject jsonObj =jsonEl.getAsJsonObject();
    		System.out.println(jsonObj.isJsonNull());
        	JsonElement addressEl = jsonObj.get("UnifiedTrafficResponse"); 
        	JsonObject jsonObj2 = addressEl.getAsJsonObject(); 
        	JsonElement addressE2 = jsonObj2.get("BODY");
        	JsonObject jsonObj3 = addressE2.getAsJsonObject();
    		// MobileNo must be present in BODY, because getAsString on the null returned for a
    		// missing key throws.
    		jsonObj3.get("MobileNo").getAsString();
        	JsonElement addressE3= jsonObj3.get("Infolist"); 
        	JsonObject jsonObj4 = addressE3.getAsJsonObject();
        	JsonElement addressE4 = jsonObj4.get("Totalinfo");
        	JsonElement addressEGift = jsonObj4.get("Giftinfo");
        	// Giftinfo may be absent, in which case list1 stays empty; Totalinfo has no such
        	// check.
        	if(addressEGift != null){
        		if(addressEGift.isJsonArray()){
        			JsonArray jsonArray1 = addressEGift.getAsJsonArray();
        			for(Iterator iter = jsonArray1.iterator(); iter.hasNext();){
        				JsonObject obj = (JsonObject) iter.next();
        				Si4133ResponseBodyInfoListGiftinfo giftObj = new Si4133ResponseBodyInfoListGiftinfo();
        				// A missing key makes get return null, so getAsString throws a
        				// NullPointerException and the catch stores "". A nested object or array
        				// value also fails getAsString and falls back to "" in the same way.
        				try{
            				 pkgid = obj.get("Pkgid").getAsString();
        				}catch (Exception e){
            				pkgid = "";
        				}
        				try{
            				 pkgname = obj.get("Pkgname").getAsString();
        				}catch (Exception e){
            				pkgname = "";
        				}
        				try{
            				 prodid = obj.get("Prodid").getAsString();
        				}catch (Exception e){
            				prodid = "";
        				}
        				try{
            				 prodname = obj.get("Prodname").getAsString();
        				}catch (Exception e){
            				prodname = "";
        				}
        				try{
            				 resclass = obj.get("Resclass").getAsString();
        				}catch (Exception e){
            				resclass = "";
        				}
        				try{
            				 restypeid = obj.get("Restypeid").getAsString();
        				}catch (Exception e){
        					restypeid = "";
        				}
        				try{
            				 restypename = obj.get("Restypename").getAsString();
        				}catch (Exception e){
            				restypename = "";
        				}
        				try{
            				 resunit= obj.get("Resunit").getAsString();
        				}catch (Exception e){
            				resunit = "";
        				}
        				try{
            				 resources = obj.get("Resources").getAsString();
        				}catch (Exception e){
            				resources = "";
        				}
        				try{
            				 leavings = obj.get("Leavings").getAsString();
        				}catch (Exception e){
            				leavings = "";
        				}
        				try{
            				 enddate = obj.get("Enddate").getAsString();
        				}catch (Exception e){
            				enddate = "";
        				}
        				try{
            				 isgifttransfer = obj.get("Isgifttransfer").getAsString();
        				}catch (Exception e){
        					isgifttransfer = "";
        				}
        				try{
            				 flowratetype = obj.get("Flowratetype").getAsString();
        				}catch (Exception e){
            				flowratetype = "";
        				}
        				try{
            				 flowratename = obj.get("Flowratename").getAsString();
        				}catch (Exception e){
            				flowratename = "";
        				}
        				try{
            				 servicecode = obj.get("Servicecode").getAsString();
        				}catch (Exception e){
            				servicecode = "";
        				}
        				try{
            				 customername = obj.get("Customername").getAsString();
        				}catch (Exception e){
            				customername = "";
        				}
        				// Every holder is assigned in each pass before it is copied, so no value
        				// carries over from the previous gift entry.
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
        				list1.add(giftObj); 
        			}   			
        		}else{
            		// The single-object branch repeats the array branch field for field, so any
            		// field added to one must be added to the other.
            		Si4133ResponseBodyInfoListGiftinfo giftObj = new Si4133ResponseBodyInfoListGiftinfo();
        			JsonObject obj = addressEGift.getAsJsonObject();
    				try{
        				 pkgid = obj.get("Pkgid").getAsString();
    				}catch (Exception e){
        				pkgid = "";
    				}
    				try{
        				 pkgname = obj.get("Pkgname").getAsString();
    				}catch (Exception e){
        				pkgname = "";
    				}
    				try{
        				 prodid = obj.get("Prodid").getAsString();
    				}catch (Exception e){
        				prodid = "";
    				}
    				try{
        				 prodname = obj.get("Prodname").getAsString();
    				}catch (Exception e){
        				prodname = "";
    				}
    				try{
        				 resclass = obj.get("Resclass").getAsString();
    				}catch (Exception e){
        				resclass = "";
    				}
    				try{
        				 restypeid = obj.get("Restypeid").getAsString();
    				}catch (Exception e){
    					restypeid = "";
    				}
    				try{
        				 restypename = obj.get("Restypename").getAsString();
    				}catch (Exception e){
        				restypename = "";
    				}
    				try{
        				 resunit= obj.get("Resunit").getAsString();
    				}catch (Exception e){
        				resunit = "";
    				}
    				try{
        				 resources = obj.get("Resources").getAsString();
    				}catch (Exception e){
        				resources = "";
    				}
    				try{
        				 leavings = obj.get("Leavings").getAsString();
    				}catch (Exception e){
        				leavings = "";
    				}
    				try{
        				 enddate = obj.get("Enddate").getAsString();
    				}catch (Exception e){
        				enddate = "";
    				}
    				try{
        				 isgifttransfer = obj.get("Isgifttransfer").getAsString();
    				}catch (Exception e){
    					isgifttransfer = "";
    				}
    				try{
        				 flowratetype = obj.get("Flowratetype").getAsString();
    				}catch (Exception e){
        				flowratetype = "";
    				}
    				try{
        				 flowratename = obj.get("Flowratename").getAsString();
    				}catch (Exception e){
        				flowratename = "";
    				}
    				try{
        				 servicecode = obj.get("Servicecode").getAsString();
    				}catch (Exception e){
        				servicecode = "";
    				}
    				try{
        				 customername = obj.get("Customername").getAsString();
    				}catch (Exception e){
        				customername = "";
    				}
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
    				list1.add(giftObj);
        		}
        	}
        	// The four Totalinfo counts are read without fallbacks, so a missing count throws out
        	// of the method instead of becoming "".
        	if(addressE4.isJsonArray()){
        		JsonArray jsonArray = addressE4.getAsJsonArray();
        		for(Iterator iter = jsonArray.iterator(); iter.hasNext();){
      
        			JsonObject obj = (JsonObject) iter.next();
        			resourcesCount = obj.get("ResourcesCount").getAsString();
        			usedresCount = obj.get("UsedresCount").getAsString();
        			exceedusedCount = obj.get("ExceedusedCount").getAsString();
        			ieavingsCount = obj.get("IeavingsCount").getAsString();
            		Si4133ResponseBodyInfoListTotalinfo info = new Si4133ResponseBodyInfoListTotalinfo();
            		info.setExceedusedCount(exceedusedCount);
            		info.setIeavingsCount(ieavingsCount);
            		info.setResourcesCount(resourcesCount);
            		info.setUsedresCount(usedresCount);
        			
        			list.add(info);
        		}
        	}else{
        		JsonObject jsonObj5 = addressE4.getAsJsonObject();
    			resourcesCount = jsonObj5.get("ResourcesCount").getAsString();
    			usedresCount = jsonObj5.get("UsedresCount").getAsString();
    			exceedusedCount = jsonObj5.get("ExceedusedCount").getAsString();
    			ieavingsCount = jsonObj5.get("IeavingsCount").getAsString();
        		Si4133ResponseBodyInfoListTotalinfo info = new Si4133ResponseBodyInfoListTotalinfo();
        		info.setExceedusedCount(exceedusedCount);
        		info.setIeavingsCount(ieavingsCount);
        		info.setResourcesCount(resourcesCount);
        		info.setUsedresCount(usedresCount);
    			
    			list.add(info);
        	}
    	}else{
    		// When the result code is not "0", one Totalinfo entry with all four counts set to ""
    		// is added, so list always holds at least one entry, while list1 stays empty.
    		Si4133ResponseBodyInfoListTotalinfo info = new Si4133ResponseBodyInfoListTotalinfo();
    		info.setExceedusedCount(exceedusedCount);
    		info.setIeavingsCount(ieavingsCount);
    		info.setResourcesCount(resourcesCount);
    		info.setUsedresCount(usedresCount);
			list.add(info);
    	}
		re.setList(list);
		re.setGiftList(list1);
	   	// The lists are read back from the value object and printed, one line per field.
	   	List<Si4133ResponseBodyInfoListTotalinfo> arr = re.getList();
	   	for(Si4133ResponseBodyInfoListTotalinfo info:arr){
	   		System.out.println("=========="+info.getExceedusedCount());
	   		System.out.println("=========="+info.getIeavingsCount());
	   		System.out.println("=========="+info.getResourcesCount());
	   		System.out.println("=========="+info.getUsedresCount());
	   	}
		List<Si4133ResponseBodyInfoListGiftinfo> arr1 = re.getGiftList();
	   	for(Si4133ResponseBodyInfoListGiftinfo info:arr1){
	   		System.out.println("=========Customername="+info.getCustomername());
	   		System.out.println("=========Enddate="+info.getEnddate());
	   		System.out.println("=========Flowratename="+info.getFlowratename());
	   		System.out.println("=========Flowratetype="+info.getFlowratetype());
	   		System.out.println("=========Isgifttransfer="+info.getIsgifttransfer());
	   		System.out.println("=========Leavings="+info.getLeavings());
	   		System.out.println("=========Pkgid="+info.getPkgid());
	   		System.out.println("=========Pkgname="+info.getPkgname());
	   		System.out.println("=========Prodid="+info.getProdid());
	   		System.out.println("=========Prodname="+info.getProdname());
	   		System.out.println("=========Resclass="+info.getResclass());
	   		System.out.println("=========Resources="+info.getResources());
	   		System.out.println("=========Restypeid="+info.getRestypeid());
	   		System.out.println("=========Restypename="+info.getRestypename());
	   		System.out.println("=========Resunit="+info.getResunit());
	   		System.out.println("=========Servicecode="+info.getServicecode());
	   	}
		
	}
	
	//ec状态查询接口
	public static void SI4120(ADCInterfaceForSISoap port) throws Exception{

    	// Queries the state of one EC by its ECCode and binds the reply to EcQueryResponse. The
    	// result code is printed only after binding, and it is not checked first.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4120");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"00022");
    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//协议号
    	adcReq.setVersion("V1.0");

    	 // The body is a fixed XML string; only the ECCode inside it selects the EC being queried.
    	 String svcConXml = "<EcQueryRequest><BODY><ECCode>2000188889</ECCode></BODY></EcQueryRequest>";
    	 adcReq.setSvcCont(svcConXml);
    	 
    	 System.out.println("发送报文："+XmlUtil.toXml(adcReq));
     	 //业务包体内容加密
     	 String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
     	 System.out.println("加密后的报文体："+sBody);
     	 
    	adcReq.setSvcCont(sBody);
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println(adc.getSvcCont());
        System.out.println("接收报文："+  XmlUtil.toXml(adc));
        // The reply's SvcCont is bound directly as XML, with no decrypt step in this method.
        EcQueryResponse eq = XmlUtil.toBean(adc.getSvcCont(), EcQueryResponse.class);
        System.out.println("===="+ eq.toString());
	    System.out.println(adc.getResultCode() + "\t"+adc.getResultMsg());

	}

    
    /*PULSE接口*/
    public static void SI102(ADCInterfaceForSISoap port,String token) throws Exception{
		
		// Sends the PULSE request carrying the given token and binds the reply to SI102Response.
		// The header is filled through the short variable asr, in the same way as in the other
		// methods.
		AdcSiRequest asr = new AdcSiRequest();
		
		asr.setActionCode(1);
		asr.setBizCode("SI102");
		asr.setDealkind(0);
		asr.setPriority(0);
		asr.setSIAppID("YOUR_SI_APP_ID");
		asr.setTestFlag(0);
		asr.setTimeStamp(datestr);
		
		asr.setTransID("GD"+date()+"0000111");
		asr.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
		asr.setVersion("V1.0");
		PulseRequestBody prBody = new PulseRequestBody();
		prBody.setToken(token);
		PulseRequest pr = new PulseRequest();
		pr.setBody(prBody);
		// The body is produced by serialising PulseRequest, so the element names come from that
		// entity's mapping rather than from an inline string.
		String strXml = XmlUtil.toXml(pr);
		asr.setSvcCont(strXml);
		System.out.println("请求报文");
		System.out.println(XmlUtil.toXml(asr));
			
    	//业务包体内容加密
		String sBody = Des3AdcUtils.encryptAdcECB(privateKey, asr.getSvcCont());
		System.out.println("加密后的报文体："+sBody);
		asr.setSvcCont(sBody);    
	
		
		SI102Response si102Response = new SI102Response();
		AdcSiResponse response = port.adcSiInterface(asr);
		
		System.out.println("应答报文");
		System.out.println("ResultCode="+response.getResultCode());
		System.out.println("ResultMsg="+response.getResultMsg());
		System.out.println("SvcCont:"+response.getSvcCont());
		
		si102Response = XmlUtil.toBean(response.getSvcCont(), SI102Response.class);
		// The SOAP result code arrives as a string; a code that is not numeric makes parseInt
		// throw a NumberFormatException.
		si102Response.setResultCode(Integer.parseInt(response.getResultCode()));
		si102Response.setResultMsg(response.getResultMsg());

		System.out.println("========"+si102Response.getResultCode());
		System.out.println("========"+si102Response.getResultMsg());
		// UfId and CorpaCcount are read from the bound body, which depends on the reply containing
		// a body element.
		System.out.println("========"+si102Response.getBody().getUfId());
		System.out.println("========"+si102Response.getBody().getCorpaCcount());
	}
    
    /**
     * Queries the balance for one product code and prints the owed charge and the recharge amount
     * from the bound SI4115Response.
     */
    public static void SI4115(ADCInterfaceForSISoap port) throws Exception{

    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4115");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("I00010300001");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳	    	
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"0000021");
    	adcReq.setSign(createMD5Str("I00010300001",datestr));
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	
    	SI4115Request si4115Request = new SI4115Request();
    	SI4115RequestBody body = new SI4115RequestBody();
    	
    	// The product code is the only business input; the rest of the body comes from the
    	// SI4115Request mapping.
    	body.seteCPrdCode("50214000466");
    	si4115Request.setBody(body);
    	
    	String svcConXml = XmlUtil.toXml(si4115Request);
    	adcReq.setSvcCont(svcConXml);
    	
    	System.out.println("发送报文："+XmlUtil.toXml(adcReq));
    	System.out.println("发送报文："+svcConXml);
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
        System.out.println("接收报文："+  XmlUtil.toXml(adc));
		System.out.println("接收报文："+  adc.getSvcCont());
    	// The reply is bound without a result-code check, so a failed call is still parsed as a
    	// balance reply.
    	SI4115Response resp = XmlUtil.toBean(adc.getSvcCont(), SI4115Response.class);
    	System.out.println("欠费："+resp.getBody().getOwingCharge());
    	System.out.println("余额："+resp.getBody().getReCharge());
    }
    /*ENS推送	SI4130 将该成员加入集团管理维护池
     * CustID 客户标识
productCode 应用代码
optType 操作码
OrderType 订单类型
productCode 产品代码
payFlag 付费标识
effType 生效方式
memberNum 成员编号
optType 操作码
mobile 客户号码
ParaId 参数编号
LanCode 语言代码
ParaValue 参数值
PayType 支付账户标识
PayTargetID 支付账户标识号码
OptCode 核查码
*/
   public static void SI4130(ADCInterfaceForSISoap port) throws Exception{

    	// Sends a member-level change built as a nested object tree: CustInfo holds a User, the
    	// User holds a Member list, each Member holds Products, each Product holds Services, each
    	// Service holds Params, and each Params holds Param entries. The whole tree is serialised
    	// to XML in one call, XmlUtil.toXml(sI4130Req).
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4130");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000011");
    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	// Printed before any body is set, so this shows the bare header only.
    	System.out.println(XmlUtil.toXml(adcReq));
    	  	
        // A single parameter, M2M_StopOrResume with value 1, is wrapped into Params and attached
        // to service S00010100085 below.
        Param param= new Param();
    	param.setOpType("2"); //1、订购 2、退订
        param.setParamCode("M2M_StopOrResume");
		param.setParamValue("1");
		ArrayList<Param> pramsList = new ArrayList<Param>();
		pramsList.add(param);		
		Params params = new Params();
		params.setPramsList(pramsList);
		Services_menberToPool services = new Services_menberToPool();
		
        ArrayList<Service> serviceList = new ArrayList<Service>();
        Service service = new Service();
        service.setServiceCode("S00010100085");
        service.setParams(params);
        serviceList = new ArrayList<Service>();
        serviceList.add(service);
        services.setServiceList(serviceList);
	           
        ArrayList<Product> productList = new ArrayList<Product>();
        Product product = new Product();
	        product = new Product();
	        // Both optType and effType are coded strings whose meanings are given in the trailing
	        // comments.
	        product.setOptType("2");   //1、增加  2、删除
	        product.setMemberNum("80014887219350");
	        product.setProductCode("I00010100085");
	        product.setPayFlag("0");
	        product.setEffType("2");  //1   即时  2  次月
	        product.setServices(services);  
	        productList.add(product);
	        Products products = new Products();

	        products.setProductList(productList);
	        Member member = new Member();
	        member.setOptType("4");
	        member.setMobile("1064800000002"); //集团代理出账的成员号码
	        member.setProducts(products);
	        
	        ArrayList<Member> memberList = new ArrayList<Member>();
	        memberList.add(member); 
    	  // The User ties the member list to the EC product and product codes that are set next.
    	  User user = new User();
	      user.seteCPrdCode("50114000001");
	      user.setProductCode("I00010300001");// （集团代理出账固定为集团产品下I00010300001）
	      user.setSyAppCode("001016789457121212");//（集团代理出账成员产品编码）
	      user.setMemberList(memberList);
    	
    	  // CustInfo is the root content of SI4130Req, so the serialised body is this customer's
    	  // tree.
    	  CustInfo custInfo = new CustInfo();
     	  custInfo.setCustId("2004000427096");
     	  custInfo.setCustType("3");
     	  custInfo.setEcCode("2000188889");
     	  custInfo.setUser(user);
     	  
     	  SI4130Req sI4130Req =new SI4130Req();
     	  sI4130Req.setCustInfo(custInfo);
     	  
    	String svcConXml = XmlUtil.toXml(sI4130Req);
    	adcReq.setSvcCont(svcConXml);
    	System.out.println("成员加入流量池发送报文="+svcConXml);
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);

		// Only a SOAPFaultException is caught and printed; any other failure from the call
		// propagates to the caller.
		try{
	
		AdcSiResponse adc = port.adcSiInterface(adcReq);
		
		System.out.println("ResultCode="+adc.getResultCode());
		System.out.println("ResultMsg="+adc.getResultMsg());
		System.out.println("SvcCont:"+adc.getSvcCont());
		}catch(SOAPFaultException e){
		e.printStackTrace();
		System.out.println(e.getMessage());
		}
    }
   /**
    * Sends an open-or-cancel service request for each number in a and collects one line per
    * failure in temp, which is printed at the end. A failure never stops the loop, because each
    * pass has its own try block.
    */
   public static void SI536(ADCInterfaceForSISoap port){
	   	String temp = "";
   		String[] a={
   				"1064800000003"
   		};
   		for (int i = 0; i < a.length; i++) {
			try {
   			System.out.println("================"+i+"=="+a[i]);
 	   AdcSiRequest adcReq = new AdcSiRequest();
	    	//接口标识码
	    	adcReq.setBizCode("SI536");
	    	//操作代码
	    	adcReq.setActionCode(1);
	    	//处理时限标识
	    	adcReq.setDealkind(0);
	    	//优先级
	    	adcReq.setPriority(0);
	    	//系统接入号
	    	adcReq.setSIAppID("YOUR_SI_APP_ID");
	    	//测试标志
	    	adcReq.setTestFlag(0);
	    	//时间戳
	    	adcReq.setTimeStamp(datestr);
	    	//交易流水号
	    	adcReq.setTransID("GD"+date()+"000011");
	    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
	    	//协议号
	    	adcReq.setVersion("V1.0");
	    	
	    	// Printed before the body is set, so this shows the header only.
	    	System.out.println(XmlUtil.toXml(adcReq));
	    	OpenOrCancelServiceRequestBody body = new OpenOrCancelServiceRequestBody();
	    	body.setMobileNo(a[i]);//欠费停机的成员
	    	// NCode and Stype come from ADCInterfaceConstants rather than literals, so changing
	    	// those constants changes every request built here.
	    	body.setNCode(ADCInterfaceConstants.NCODE_ON);  //12缴费
	    	body.setStype(ADCInterfaceConstants.STYPE_ON);
	    	body.setSICode("2002515263"); //用户所订购的产品服务编码
	    	OpenOrCancelServiceRequest oc = new OpenOrCancelServiceRequest(body);
	    	String svcConXml = XmlUtil.toXml(oc);
	    	adcReq.setSvcCont(svcConXml);			
	    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
	    	adcReq.setSvcCont(sBody);
			AdcSiResponse adc = port.adcSiInterface(adcReq);
			System.out.println("接收报文：");
			System.out.println(XmlUtil.toXml(adc));
			
			
			System.out.println("ResultCode="+adc.getResultCode());
			// A non-"0" code appends the number followed directly by the result message; for
			// example, number N with message M adds the line "NM".
			if(!"0".equals(adc.getResultCode())){
		   		temp+=a[i]+adc.getResultMsg()+"\n";
			}
			} catch (Exception e) {
		   		// Any exception, including a failure to build or encrypt the request, is recorded
		   		// as the number followed by "not mesag", and the loop continues.
		   		temp+=a[i]+"not mesag"+"\n";
			}
		}
   		System.out.println("================"+temp);

   }
   
   
  //查询成员是否已经加入流量池
    public static void SI036(ADCInterfaceForSISoap port) throws Exception{
    	
    	// Queries whether a member has joined the traffic pool and prints region, product code and
    	// SubsProdid for each returned ProductInfo.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI036");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	// The sign is set before the transaction id here; the order does not matter, because the
    	// sign covers only the app id and datestr.
    	adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000001");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	// The two constructor arguments fill the body's query fields; their meaning is defined by
    	// SI036ReqBody.
    	SI036ReqBody body = new SI036ReqBody("2000112357","20105593921");
    	SI036Req req = new SI036Req();
    	req.setBody(body);
    	String svcConXml = XmlUtil.toXml(req);
    	System.out.println(svcConXml);
    	adcReq.setSvcCont(svcConXml);
    	System.out.println("请求报文：");
		System.out.println(XmlUtil.toXml(adcReq));		
    			
    	//业务包体内容加密
		String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
		System.out.println("加密后的报文体："+sBody);
		adcReq.setSvcCont(sBody);    
		AdcSiResponse adc = port.adcSiInterface(adcReq);
		System.out.println("返回报文：");
		System.out.println(XmlUtil.toXml(adc));
		System.out.println("=============="+adc);
		// The reply is bound straight to SI036RspBody, and the loop depends on getProductInfoList
		// returning a list.
		SI036RspBody pro = XmlUtil.toBean(adc.getSvcCont(), SI036RspBody.class);
		for(ProductInfo info : pro.getProductInfoList()){
			System.out.println("地区编码："+info.getRegion() + "\t" +"套餐编码："+info.getProductCode()+"\t"+"用户编号:"+info.getSubsProdid());
		} 
    }
    
    /*SI4104
    CustID 客户标识
productCode 应用代码
optType 操作码
memberNum 成员编号
mobile 客户号码
ParaId 参数编号
ParaValue 参数值
    * */
      public static void SI4104(ADCInterfaceForSISoap port) throws Exception{
       	
       	// Sends a member operation for one member under a given product and binds the reply to
       	// PulseResponse. Only SOAP faults are caught; other errors propagate.
       	AdcSiRequest adcReq = new AdcSiRequest();
       	//接口标识码
       	adcReq.setBizCode("SI4104");
       	//操作代码
       	adcReq.setActionCode(1);
       	//处理时限标识
       	adcReq.setDealkind(0);
       	//优先级
       	adcReq.setPriority(0);
       	//系统接入号
       	adcReq.setSIAppID("YOUR_SI_APP_ID");
       	//测试标志
       	adcReq.setTestFlag(0);
       	//时间戳
       	adcReq.setTimeStamp(datestr);
       	//交易流水号
       	adcReq.setTransID("GD"+date()+"0002");
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
       	//协议号
       	adcReq.setVersion("V1.0");
       	
       	System.out.println(XmlUtil.toXml(adcReq));
       	SI4104ReqBody body  = new SI4104ReqBody("2002567408",null,"200");
    	Member member = new Member("5","13800000002","2016-09-06 10:59:00",null);
    	List<Member> memberList = new ArrayList<Member>();
    	memberList.add(member);
    	body.setMemberList(memberList);
    	SI4104Req req =new SI4104Req(body);
    	
    	String svcConXml = XmlUtil.toXml(req);
    	adcReq.setSvcCont(svcConXml);
    	System.out.println("svcConXml=" + svcConXml);
    	adcReq.setSvcCont(svcConXml);
    	
    	 //业务包体内容加密
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
   		try{
   		System.out.println("开始发======");
   		AdcSiResponse adc = port.adcSiInterface(adcReq);
   		System.out.println("完======");
   		System.out.println(XmlUtil.toXml(adc));
		System.out.println("ResultCode="+adc.getResultCode());
		System.out.println("ResultMsg="+adc.getResultMsg());
		System.out.println("SvcCont:"+adc.getSvcCont());
		// The reply's SvcCont is bound to PulseResponse, the same entity type used for other
		// pulse-style replies.
		PulseResponse resp = XmlUtil.toBean(adc.getSvcCont(), PulseResponse.class);
		System.out.println(resp.toString());
		}catch(SOAPFaultException e){
			e.printStackTrace();
			System.out.println(e.getMessage());
		}
    }  
	/**
	 * Queries subscriber information for one service number and prints the CustId from the bound
	 * PersonInfoQueryResponse.
	 */
	public static void SI4131(ADCInterfaceForSISoap port) throws Exception{

    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4131");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"00022");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	adcReq.setSvcCont("<SubInfoQueryRequest><QuerySelect><ServNumber>1064800000001</ServNumber></QuerySelect></SubInfoQueryRequest>");
    	System.out.println("发送报文："+XmlUtil.toXml(adcReq));
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println(adc.getSvcCont());
        System.out.println("接收报文："+  XmlUtil.toXml(adc));
        System.out.println(adc.getResultCode() + "\t"+adc.getResultMsg()+"\t"+adc.getSvcCont());
        PersonInfoQueryResponse resp = new PersonInfoQueryResponse();
        // The empty response object created above is discarded and replaced by the bound result.
        resp = XmlUtil.toBean(adc.getSvcCont(), PersonInfoQueryResponse.class);
        System.out.println(resp.getSubInfo().getCustId());
    }
    
	/*
     * 个人流量池产品订购
     */
    public static void SI4137(ADCInterfaceForSISoap port) throws Exception{

    	// Sends an order or cancel request for a personal traffic-pool product, built from
    	// SI4137_ECPayForReq, and prints the reply without parsing it.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4137");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"00000002");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	// Every field is a string, including the numeric ones, and the trailing comments give the
    	// coded meanings used by this request.
    	SI4137_ECPayForReq sI4137_ECPayForReq = new SI4137_ECPayForReq();
    	sI4137_ECPayForReq.setOprType("2");                    //1、订购 2、退订
    	sI4137_ECPayForReq.setoId("80010690983068");
    	sI4137_ECPayForReq.setRegion("759");                 //用户归属地市
      sI4137_ECPayForReq.setPayNo("20706001734");           //集团客户号码
    	sI4137_ECPayForReq.setPayedNo("13800000005");//个人成员号码
    	sI4137_ECPayForReq.setSubjectId("-1");
    	sI4137_ECPayForReq.setFeeGroupId("20001");            //套餐类型编码
      sI4137_ECPayForReq.setDrawOrder("1");                 //离线计费提取顺序
      sI4137_ECPayForReq.setDrawMethod("TRANS");            //加入流量池标记
      sI4137_ECPayForReq.setDrawValue("1");                  //当提取标识为TRANS并且提取方式为FIX是有效，整数位：流量自动充入时的金额，小数位流量池的大小
      sI4137_ECPayForReq.setPayLimit("0");                  //对于FIX和RATE取值范围0-9
      sI4137_ECPayForReq.setCycleNum("1");                  //离线周期
      sI4137_ECPayForReq.setStartDate("20160201000000");     //计费开始时间
      sI4137_ECPayForReq.setEndDate("21000101000000");       //计费结束时间
    
    	String svcConXml = XmlUtil.toXml(sI4137_ECPayForReq);
    	adcReq.setSvcCont(svcConXml);
		
		System.out.println("SI4137 发送报文： "+svcConXml);
    	
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);

    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	// This print uses the response's toString, and the next line prints its XML form.
    	System.out.println("SI4137 接受报文： "+adc);
       System.out.println(XmlUtil.toXml(adc));
    }
	
   /*
	 * 集团付费计划查询
	 */
	public static void SI4138(ADCInterfaceForSISoap port) throws Exception{

    	// Queries the group payment plan for one paid number and prints the raw reply without
    	// parsing it.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4138");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000002");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	// PayNo is sent as an empty element, so only PayedNo narrows the query.
    	adcReq.setSvcCont("<GroupPayPlanQueryRequest><PayNo></PayNo><PayedNo>13800000004</PayedNo></GroupPayPlanQueryRequest>");
    	
    	System.out.println("发送报文："+XmlUtil.toXml(adcReq));
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println(adc.getSvcCont());
        System.out.println("接收报文："+  XmlUtil.toXml(adc));
    }
	
    /*
     * 集团产品订购
     */
    public static void SI4113(ADCInterfaceForSISoap port) throws Exception{

    	// Runs the order check for a change of product, then chains two calls with the returned
    	// CRM apply code: first the fee query SI4124, then the order submission SI4114. This makes
    	// the order a check, then a fee query, then a submit.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4113");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("I00010300001");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("I00010300001",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000002");
    	//协议号
    	adcReq.setVersion("V1.0");
    	
    	
    	new Services("S00010100027", null);//集团统付功能服务
    	Services services2 = new Services("DiscountNoFee", null);//不收取套餐费
    	 ProductList prol = new ProductList("0", "prod.99910100001003", services2, null, "2");
    	 prol.setPackageCode("prod.99910100001037");
    	 
    	 //集团成员
    	 ProductList prol2 = new ProductList("2", "prod.99910100001037", null, null, "2");
    	 prol2.setSubSprodId("20055166808900");
    	 // The check body's product list holds only prol, wrapped by Arrays.asList into a
    	 // fixed-size list.
    	 OrderCheckRequestBody body = new OrderCheckRequestBody(null,Arrays.asList(prol));
    	 // With customer type "1", the service number set on the next line is part of the body.
    	 body.setCustInfo(new CustInfo("2006782123169", "1"));
    	 body.setServnumber("1064800000001");
    	 body.setRecType("ChangeProduct");
    	 OrderCheckRequest req = new OrderCheckRequest(body);
    	 
    	String svcConXml = XmlUtil.toXml(req);
    	adcReq.setSvcCont(svcConXml);
    	System.out.println(svcConXml);
    	
    	// Parsing the generated XML and serialising it again prints the body as the entity mapping
    	// reads it, which shows whether the XML binds back cleanly.
    	System.out.println("SI4113 发送报文： "+ XmlUtil.toXml(XmlUtil.toBean(svcConXml, OrderCheckRequest.class)));
    	
        String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	adcReq.setSvcCont(sBody);

    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println("SI4113 接受报文： "+adc);
       System.out.println(XmlUtil.toXml(adc));
       System.out.println("SI4113 ResultCode="+adc.getResultCode());
		System.out.println("SI4113 ResultMsg="+adc.getResultMsg());
		System.out.println("SI4113 SvcCont="+adc.getSvcCont());
		// The reply is bound without a result-code check, and getBody().getCrmApplyCode() below
		// must succeed for the chained calls to run.
		OrderCheckResponse resp = XmlUtil.toBean(adc.getSvcCont(), OrderCheckResponse.class);
		System.out.println(resp);
		
    	// SI4124 runs before SI4114, so the fees are printed before the order is submitted; both
    	// receive the same customer id, type and number.
    	SI4124(port, resp.getBody().getCrmApplyCode(),"2006782123169","1","1064800000001");
     	SI4114(port, resp.getBody().getCrmApplyCode(),"2006782123169","1","1064800000001");
    }
    
    /**
	 * 确认订购	SI4114
	 * @throws Exception 
	 */
	public static void SI4114(ADCInterfaceForSISoap port,String crmApplyCode,String custId,String custType,String servnumber) throws Exception{
		// Submits the order identified by crmApplyCode for the given customer and prints the
		// reply. This is the second step after SI4113's order check.
		AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4114");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000012");
    	//协议号
    	adcReq.setVersion("V1.0");
    	OrderSubmitRequestBody body = new OrderSubmitRequestBody(null, crmApplyCode);
    	body.setCustInfo(new CustInfo(custId,custType));
    	// Only customer type "1" adds the service number, matching the rule in SI4124; custType
    	// must not be null, because equals is called on it.
    	if(custType.equals("1")){
    		body.setServnumber(servnumber);
    	}

    	OrderSubmitRequest req = new OrderSubmitRequest(body);
    	

    	String svcConXml = XmlUtil.toXml(req);
    	// Every space character is removed from the serialised XML before encryption, so the
    	// encrypted body differs from the version printed on the next line.
    	adcReq.setSvcCont(svcConXml.replaceAll(" ", ""));
    	System.out.println("SI4114 确认提交 发送报文："+svcConXml);
    	
        String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
        System.out.println("加密后的报文体："+sBody);
        adcReq.setSvcCont(sBody);
        AdcSiResponse adc = port.adcSiInterface(adcReq);
        
       System.out.println(XmlUtil.toXml(adc));
       System.out.println("SI4114 ResultCode="+adc.getResultCode());
    		System.out.println("SI4114 ResultMsg="+adc.getResultMsg());
    		System.out.println("SI4114 SvcCont="+adc.getSvcCont());
		
	}
	/**
	 * An overload with a fixed apply code and customer. Unlike the parameterised version, it sends
	 * the serialised XML without stripping spaces and sets no service number.
	 */
	public static void SI4114(ADCInterfaceForSISoap port) throws Exception{
		AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4114");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000012");
    	//协议号
    	adcReq.setVersion("V1.0");
    	OrderSubmitRequestBody body = new OrderSubmitRequestBody(null, "80005490834214");
	    body.setCustInfo(new CustInfo("2000188889","3"));
    	OrderSubmitRequest req = new OrderSubmitRequest(body);
    	

    	String svcConXml = XmlUtil.toXml(req);
    	adcReq.setSvcCont(svcConXml);
    	System.out.println(svcConXml);
    	
        String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
        System.out.println("加密后的报文体："+sBody);
        adcReq.setSvcCont(sBody);
       AdcSiResponse adc = port.adcSiInterface(adcReq);
        
       System.out.println(XmlUtil.toXml(adc));
       System.out.println("ResultCode="+adc.getResultCode());
    		System.out.println("ResultMsg="+adc.getResultMsg());
    		System.out.println("SvcCont="+adc.getSvcCont());
		
	}
	
	/*
	 * 订单状态查询
	 */
	public static void SI4122(ADCInterfaceForSISoap port) throws Exception{
		// This default object is kept when the call fails, so the result code and message can
		// still be set on it below.
		OperationResponse returnObj = new OperationResponse();
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4122");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
		//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("FS"+date()+"200006");
    	adcReq.setVersion("V1.0");
		
    	OperationRequestBody b = new OperationRequestBody();
    	b.setOrderId("20053876286769");
    	b.setServNumber("13800000003");
    	b.setCustId("2006781257484");
    	// The time range and business type are sent as empty strings, so only the order, number,
    	// customer and customer type narrow the query.
    	b.setBeginTime("");
    	b.setEndTime("");
    	b.setBusiType("");
    	b.setCustType("0"); 	
    	OperationRequest req = new OperationRequest(b);  
    	
    	String svcConXml = XmlUtil.toXml(req);
    	adcReq.setSvcCont(svcConXml);
    	
    	System.out.println(svcConXml);
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);

    	AdcSiResponse adc = port.adcSiInterface(adcReq);
       	System.out.println("========"+XmlUtil.toXml(adc));
		// The body is bound only when the code is "0"; otherwise returnObj keeps its empty default
		// and its body stays null.
		if(adc.getResultCode().equals("0")){
        	returnObj = XmlUtil.toBean(adc.getSvcCont(), OperationResponse.class);
			}

		returnObj.setResultMsg(adc.getResultMsg());
		// parseInt requires a numeric result code; a non-numeric code throws a
		// NumberFormatException here.
		returnObj.setResultCode(Integer.parseInt(adc.getResultCode()));
		returnObj.setTransmitMessage(svcConXml);
		System.out.println("ResultCode="+returnObj.getResultCode());
		System.out.println("ResultMsg="+returnObj.getResultMsg());
		// Only the first order's status is translated through ORDER_CODE_MAP, and this needs the
		// order list to have at least one entry.
		if(returnObj.getBody() != null)
			System.out.println("Status====="+DictionaryConstants.ORDER_CODE_MAP.get(returnObj.getBody().getOrderInfoList().get(0).getStatus()));
	}
	
	/**
	 * Queries the traffic of number num by type, retries failed calls, and prints the remaining
	 * gift traffic against the total from the bound FlowSerachResponse.
	 */
	public static void SI4117(ADCInterfaceForSISoap port,String num,String type) throws Exception{
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4117");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"000002");
    	//协议号
    	adcReq.setVersion("V1.0");
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));

    	// num and type go directly into the request body; no check is made on their values.
    	FlowSerachRequest m = new FlowSerachRequest(new FlowSerachRequestBody(num, type));
    	adcReq.setSvcCont(XmlUtil.toXml(m));
    	
    	System.out.println("发送报文：");
    	System.out.println(XmlUtil.toXml(adcReq));
    	
    	System.out.println(XmlUtil.toXml(m));
    	
        String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);

    	// adc holds the last reply received, whether it succeeded or failed.
    	AdcSiResponse adc = null;
    	
    	//失败最多重试3次
    	int req_times = 0;
    	// Up to three attempts are made. A "0" code stops the loop, and a non-"0" code or an
    	// exception counts as one failure. For example, a failure, then an exception, then success
    	// ends with req_times at 2 and the successful reply in adc. After three non-"0" codes, the
    	// loop ends normally and the last failing reply is parsed below.
    	while(req_times<3){
	    	try {
	    		adc = port.adcSiInterface(adcReq);   	
		    	if("0".equals(adc.getResultCode())){
		    		break;
		    	}else{
		    		req_times++;
		    		System.out.println("请求失败重试："+req_times);
		    	}
	    	}catch(Exception e){
	    		req_times++;
	    		System.out.println("请求失败重试："+req_times);
	    		// The exception is rethrown only when it is the third failure; the earlier ones
	    		// are printed and retried.
	    		if(req_times == 3) throw e;
	    	}
    	}
    	req_times = 0;
       System.out.println("接收报文："+XmlUtil.toXml(adc));
       System.out.println("ResultCode="+adc.getResultCode());
       // Parsing runs even when every attempt returned a non-"0" code, because the loop then exits
       // with the last failing reply.
       FlowSerachResponse fr = XmlUtil.toBean(adc.getSvcCont(), FlowSerachResponse.class);
       System.out.println("号码："+num+"\t 剩余/总量："+fr.getBody().getGiftLeftCount()+"/"+fr.getBody().getAllInLeftValues());
    }
	
	
    /**
     * Queries the product list of each number in a and records every product in map under the key
     * prodId plus begiTime. For product I00010100085, it also searches its service parameters for
     * M2M_StopOrResume. paraId, paraValue and temp are shared across all numbers, so the final
     * print shows the state left by the last product scanned.
     */
    public static void SI4123(ADCInterfaceForSISoap port) throws Exception{
    	String paraId = "";
    	String paraValue = "";
    	// The map is keyed by prodId concatenated with begiTime, so two products with the same id
    	// and start time keep only the later one; for example, "P1" with "B" gives the key "P1B".
    	HashMap<String, Object> map=new HashMap<String, Object>();
    	String temp = "";
   		String[] a={
   				"1064800000001"};
   		for (int i = 0; i < a.length; i++) {
	    	AdcSiRequest adcReq = new AdcSiRequest();
	    	//接口标识码
	    	adcReq.setBizCode("SI4123");
	    	//操作代码
	    	adcReq.setActionCode(1);
	    	//处理时限标识
	    	adcReq.setDealkind(0);
	    	//优先级
	    	adcReq.setPriority(0);
	    	//系统接入号
	    	adcReq.setSIAppID("YOUR_SI_APP_ID");
	    	//测试标志
	    	adcReq.setTestFlag(0);
	    	//时间戳
	    	adcReq.setTimeStamp(datestr);
	        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
	    	//交易流水号
	    	adcReq.setTransID("GD"+date()+"210003");
	    	//协议号
	    	adcReq.setVersion("V1.0");
	    	// The constructor fills the service number and customer type "0", with null for its
	    	// third field.
	    	OperationRequestBody b = new OperationRequestBody(a[i],"0",null);
	    	
	    	OperationRequest req = new OperationRequest(b);  
	    	
	    	String svcConXml = XmlUtil.toXml(req);
	    	adcReq.setSvcCont(svcConXml);
	    	System.out.println("发送报文：");
	    	System.out.println(XmlUtil.toXml(adcReq));
	    	
	        String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
	        System.out.println("加密后的报文体："+sBody);
	        adcReq.setSvcCont(sBody);
	
	    	AdcSiResponse adc = port.adcSiInterface(adcReq);
	           	
	       	System.out.println("ResultCode="+adc.getResultCode());
			System.out.println("ResultMsg="+adc.getResultMsg());
	
			String str = adc.getSvcCont();
	          System.out.println("接收报文="+str);
	          System.out.println("=======");
	          String json = null; 
              JSONObject jsonObj1  = null;
              try { 
            	  // A single ProdChInfo element becomes an object and repeated ones become an
            	  // array; the next lines normalise this.
            	  jsonObj1 = XML.toJSONObject(str);//调转成json格式
              } catch (JSONException e) { 
            	  e.printStackTrace();
              } 
              try { 
            	  json = jsonObj1.toString(2); 
              } catch (JSONException e) { 
            	  e.printStackTrace(); 
              } 
              JsonParser parser = new JsonParser();  //创建JSON解析器
              JsonElement jsonEl = parser.parse(json);  //创建JsonElement对象
              JsonObject jsonObj =jsonEl.getAsJsonObject();  //解析整个JsonObject 得到JsonObject的值
              // The path OperationResponse, BODY, ProdChInfoList, ProdChInfo must exist, or the
              // next getAsJsonObject call throws out of the method.
              JsonElement addressEl = jsonObj.get("OperationResponse"); 
              JsonObject jsonObj2 = addressEl.getAsJsonObject(); 
              JsonElement addressE2 = jsonObj2.get("BODY");
              JsonObject jsonObj3 = addressE2.getAsJsonObject();
              JsonElement addressE3= jsonObj3.get("ProdChInfoList"); 
              JsonObject jsonObj4 = addressE3.getAsJsonObject();
              JsonElement addressE4 = jsonObj4.get("ProdChInfo"); 
              // A lone product is wrapped into a one-element array, so the loop below handles one
              // product and many products the same way.
              if(addressE4.isJsonObject()){ //只有一个产品时是对象，不是数组
              	JsonArray one = new JsonArray();
              	one.add(addressE4);
              	addressE4 = one;
              }
          	  if(addressE4.isJsonArray()){
              	JsonArray jsonArray = addressE4.getAsJsonArray();
          		for(Iterator iter = jsonArray.iterator(); iter.hasNext();){
          			JsonObject obj = (JsonObject) iter.next();
          			// SubSprodId is read outside the try block, so a product without it ends the
          			// whole method with an exception.
          			String SubSprodId = obj.get("SubSprodId").getAsString();
          			String prodId = "";
          			String tariffitemName = "";
          			String begiTime = "";
          			String endtime = "";
          			// Failures inside this block are swallowed, so a product with a malformed
          			// service tree still reaches the map with whatever fields were read before the
          			// failure.
          			try{
	          			prodId = obj.get("ProdId").getAsString();
              			begiTime = obj.get("BegiTime")==null?"":obj.get("BegiTime").getAsString();
              			endtime = obj.get("Endtime")==null?"":obj.get("Endtime").getAsString();
	              		// Only product I00010100085 is examined further, and a SubSprodId starting
	              		// with "800" adds the current number followed by ";" to temp.
	              		if(prodId.equals("I00010100085")){
	              			if(SubSprodId.startsWith("800")){
	              				temp+=a[i]+";";
	              			}
          					// The service path SubServiceEntityList, Service, ProParaList, ProPara
          					// expects a single Service object; an array at that point throws into
          					// the swallowing catch.
          					JsonObject jsonObj5 = obj.getAsJsonObject(); 
          					JsonElement addressE5 = jsonObj5.get("SubServiceEntityList");
          					JsonObject jsonObj6 = addressE5.getAsJsonObject(); 
          					JsonElement addressE6 = jsonObj6.get("Service");
          					JsonObject jsonObj7 = addressE6.getAsJsonObject(); 
          					JsonElement addressE7 = jsonObj7.get("ProParaList");
          					JsonObject jsonObj8 = addressE7.getAsJsonObject(); 
          					JsonElement addressE8 = jsonObj8.get("ProPara");
          					// Only an array of ProPara is scanned; a single ProPara object leaves
          					// paraId and paraValue as they were before.
          					if(addressE8.isJsonArray()){
                              	JsonArray jsonArray1 = addressE8.getAsJsonArray();
                          		for(Iterator iter1 = jsonArray1.iterator(); iter1.hasNext();){
                          			JsonObject obj85 = (JsonObject) iter1.next();
                      				paraId = obj85.get("ParaId")==null?"":obj85.get("ParaId").getAsString();
                      				paraValue = obj85.get("ParaValue")==null?"":obj85.get("ParaValue").getAsString();
                      				// On a match, break keeps the M2M_StopOrResume pair. Any other
                      				// entry resets both values to "", so a scan with no match ends
                      				// with both values empty.
                      				if(paraId.equals("M2M_StopOrResume")){
                      					break;
                      				}
                      				paraId = "";
                  					paraValue = "";
                          		  }
          					}
	              		}
          			}catch(Exception e){
          				
          			}
          			
          			// ProdStatus is read outside the try block, so a product without it throws.
          			// tariffitemName is always "" here, which leaves an empty field between the
          			// double bars.
          			map.put(prodId+begiTime, (obj.get("BegiTime")==null?"":obj.get("BegiTime").getAsString())+"||"+endtime+"||"+tariffitemName+"||"+prodId+"||"+obj.get("ProdStatus").getAsString());
              	    System.out.println((obj.get("BegiTime")==null?"":obj.get("BegiTime").getAsString())+"||"+endtime+"||"+tariffitemName+"||"+prodId+"||"+obj.get("ProdStatus").getAsString());
          		}
          	} 
   		}
          System.out.println("=====================================================" + map.size());
          System.out.println("=====================================================");
          List<Object> list=new ArrayList<Object>();
          // The values are copied out in HashMap iteration order, which does not follow insertion
          // order.
          for (String key : map.keySet()) {  
            list.add(map.get(key));
          }
          for(Object i:list){
        	  System.out.println(i.toString());
          }
          // This prints only the pair left by the last product scanned across all numbers, not one
          // pair per number.
          System.out.println(paraId+"="+paraValue);
    }
    /*费用查询
CustID 客户标识
CustType 客户类型
ServNumber 客户号码
*/
	public static void SI4124(ADCInterfaceForSISoap port,String code,String custid,String custType,String mobile) throws Exception{

		
    	// Queries the fees for a customer and an apply code and prints the raw reply. In the chain
    	// started by SI4113, it runs before SI4114.
    	AdcSiRequest adcReq = new AdcSiRequest();
    	//接口标识码
    	adcReq.setBizCode("SI4124");
    	//操作代码
    	adcReq.setActionCode(1);
    	//处理时限标识
    	adcReq.setDealkind(0);
    	//优先级
    	adcReq.setPriority(0);
    	//系统接入号
    	adcReq.setSIAppID("YOUR_SI_APP_ID");
    	//测试标志
    	adcReq.setTestFlag(0);
    	//时间戳
    	adcReq.setTimeStamp(datestr);
        adcReq.setSign(createMD5Str("YOUR_SI_APP_ID",datestr));
    	//交易流水号
    	adcReq.setTransID("GD"+date()+"210003");
    	//协议号
    	adcReq.setVersion("V1.0");
    	// The body is chosen by customer type: only "1" includes the mobile number, and any other
    	// type, including null, sends null in its place.
    	FeeQueryRequestBody b = null;
    	//个人客户才带号码
    	if("1".equals(custType)){
    		b = new FeeQueryRequestBody(custid, custType, mobile,code);
    	}else{
    		b = new FeeQueryRequestBody(custid, custType, null,code);
    	}
    	FeeQueryRequest req = new FeeQueryRequest(b);
    	String svcConXml = XmlUtil.toXml(req);
    	adcReq.setSvcCont(svcConXml);
    	
    	
    	System.out.println("费用 发送报文："+XmlUtil.toXml(adcReq));
    	System.out.println("费用 发送报文："+svcConXml);
    	String sBody = Des3AdcUtils.encryptAdcECB(privateKey, adcReq.getSvcCont());
    	System.out.println("加密后的报文体："+sBody);
    	adcReq.setSvcCont(sBody);
    	AdcSiResponse adc = port.adcSiInterface(adcReq);
    	System.out.println("费用 返回报文："+adc);
    	System.out.println(adc.getSvcCont());
       System.out.println("SI4124 ResultCode="+adc.getResultCode());
    		System.out.println("SI4124 ResultMsg="+adc.getResultMsg());
		
	}
   /**
    * 计算MD5签名
    */
    public static String createMD5Str(String sIAppID,String dateStr){
        // Hashes md5Key, "+", the app id, "+" and the timestamp joined in that order. For app id A
        // and timestamp T, the input is md5Key followed by "+A+T".
        String reStr = EncryptToMD5.MD5(md5Key + "+" + sIAppID + "+" + dateStr);
         // The digest is uppercased, so the sign sent is always in uppercase letters regardless of
         // the case EncryptToMD5 returns.
         return reStr.toUpperCase();
   }
    /**
     * Returns the current time as 14 digits in the form yyyyMMddHHmmss. In transaction ids it sits
     * between the prefix and the suffix; for example, "GD" plus 14 digits plus "000011" gives a
     * 22-character id.
     */
    public static String date() {
    	// Each call creates its own formatter, so no SimpleDateFormat instance is shared between
    	// calls or threads.
    	SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
		return fmt.format(new Date());
	}
    /**
     * The same 14-digit format as date(), applied to a given instant instead of the current time.
     */
    public static String date(Date date) {
     	SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
 		return fmt.format(date);
 	}
}
