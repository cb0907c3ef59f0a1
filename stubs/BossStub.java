/*
 * BossStub: a plain stand-in for the operator's BOSS ADC SI service, for local runs and tests.
 * It is NOT the BOSS. It answers the one SOAP 1.1 operation AdcSiInterface (document/literal
 * wrapped, as iotpro.siinterface.adc.ADCInterfaceForSISoap declares it) at /ADCInterfaceForSI.asmx,
 * serves a WSDL at /ADCInterfaceForSI.asmx?wsdl, and keeps a little in-memory state so that what it
 * is told is what it reports (card on/off, GPRS on/off, packages, order numbers). JDK only.
 *
 * Run:   java stubs/BossStub.java [options]
 *   --port N          listen port (default 18080)
 *   --key K           3DES key of SvcCont, same scheme as base.util.Des3AdcUtils (default YOUR_DES3_KEY)
 *   --plain           answer SvcCont as plain XML (the client mains read it so); default: encrypted,
 *                     as BossADCServiceImpl.rspMsg decrypts it
 *   --unknown a,b     numbers / EC codes the BOSS does not know (default 13999999999); every other
 *                     non-blank number is known
 *   --products p,q    products every number starts with (default I00010100027,I00010100085)
 *   --sign K          refuse a request whose Sign is not MD5(K+"+"+SIAppID+"+"+TimeStamp), upper-case
 *                     hex, as the callers make it (default: Sign not checked)
 * A request SvcCont that starts with '<' is taken as plain XML, otherwise it is decrypted.
 * Every call is logged to stdout: bizCode, SIAppID, TransID, the plain body and the result.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BossStub {

	static final String NS_SVC = "http://adc.siinterface/";
	static final String NS_ENV = "http://adc.siinterface.com/";

	static int port = 18080;
	static String key = "YOUR_DES3_KEY";
	static boolean plain = false;
	static String signKey = null;
	static Set<String> unknown = new HashSet<>(Arrays.asList("13999999999"));
	static List<String> startProducts = Arrays.asList("I00010100027", "I00010100085");

	// state: number -> run code (US10 in use / US30 stopped); number -> GPRS flag ("0" open, "1"
	// stopped); number (or EC product) -> products held; order number -> order
	static final Map<String, String> runCode = new HashMap<>();
	static final Map<String, String> gprsFlag = new HashMap<>();
	static final Map<String, List<Prod>> products = new HashMap<>();
	static final Map<String, Order> orders = new HashMap<>();
	static long seq = 0;

	static class Prod {
		String subId, code, begin, end, grpProdCode;
	}

	static class Order {
		String no, number, status; // status: "0" 预生成 (SI4113 not committed yet), "4" 已完工
		List<String[]> changes = new ArrayList<>(); // {opType, productCode, subSprodId, grpProdCode}
	}

	/** Thrown to answer with a non-zero ResultCode. */
	static class Refused extends Exception {
		final String code;

		Refused(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	public static void main(String[] args) throws Exception {
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
			case "--port": port = Integer.parseInt(args[++i]); break;
			case "--key": key = args[++i]; break;
			case "--plain": plain = true; break;
			case "--sign": signKey = args[++i]; break;
			case "--unknown": unknown = new HashSet<>(Arrays.asList(args[++i].split(","))); break;
			case "--products": startProducts = Arrays.asList(args[++i].split(",")); break;
			default: throw new IllegalArgumentException("unknown option " + args[i]);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ADCInterfaceForSI.asmx", BossStub::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("BossStub (BOSS ADC SI stand-in) on http://127.0.0.1:" + port
				+ "/ADCInterfaceForSI.asmx key=" + key + " plain=" + plain + " unknown=" + unknown
				+ " products=" + startProducts);
	}

	// ---------------------------------------------------------------- HTTP / SOAP

	static void handle(HttpExchange ex) throws IOException {
		try {
			String query = ex.getRequestURI().getRawQuery();
			if ("GET".equals(ex.getRequestMethod()) && query != null && query.equalsIgnoreCase("wsdl")) {
				String host = ex.getRequestHeaders().getFirst("Host");
				send(ex, 200, wsdl("http://" + (host == null ? "127.0.0.1:" + port : host) + "/ADCInterfaceForSI.asmx"));
				return;
			}
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, "POST a SOAP request, or GET ?wsdl");
				return;
			}
			byte[] in = ex.getRequestBody().readAllBytes();
			Map<String, String> req;
			try {
				req = envelope(parse(in));
			} catch (Exception e) {
				send(ex, 500, fault("Client", "bad SOAP request: " + e.getMessage()));
				return;
			}
			send(ex, 200, answer(req));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, fault("Server", String.valueOf(e)));
		} finally {
			ex.close();
		}
	}

	static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(b);
		}
	}

	/** The AdcSiRequest fields, by element name (BizCode, TransID, ..., SvcCont). */
	static Map<String, String> envelope(Document doc) {
		Element request = first(doc.getDocumentElement(), "request");
		if (request == null)
			throw new IllegalArgumentException("no AdcSiInterface/request element");
		Map<String, String> m = new HashMap<>();
		for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				m.put(name(n), n.getTextContent());
		return m;
	}

	static String answer(Map<String, String> req) {
		String biz = nz(req.get("BizCode")), appId = nz(req.get("SIAppID")), transId = nz(req.get("TransID"));
		String code = "0", msg = "成功", rspBody = "";
		String body = nz(req.get("SvcCont")).trim();
		try {
			if (signKey != null && !sign(appId, nz(req.get("TimeStamp"))).equals(req.get("Sign")))
				throw new Refused("1004", "Sign校验失败");
			if (!body.startsWith("<")) {
				try {
					body = decrypt(key, body);
				} catch (Exception e) {
					throw new Refused("1002", "SvcCont无法解密: " + e);
				}
			}
			log(biz + " SIAppID=" + appId + " TransID=" + transId + " SvcCont=" + body);
			Element root;
			try {
				root = parse(body.getBytes(StandardCharsets.UTF_8)).getDocumentElement();
			} catch (Exception e) {
				throw new Refused("1003", "SvcCont不是XML: " + e.getMessage());
			}
			synchronized (BossStub.class) {
				rspBody = dispatch(biz, root);
			}
		} catch (Refused r) {
			code = r.code;
			msg = r.getMessage();
			if (!body.startsWith("<"))
				log(biz + " SIAppID=" + appId + " TransID=" + transId + " SvcCont(encrypted)=" + body);
		}
		log(biz + " TransID=" + transId + " -> ResultCode=" + code + " ResultMsg=" + msg + ("0".equals(code) ? " SvcCont=" + rspBody : ""));
		String svcCont = rspBody;
		if (!plain && !rspBody.isEmpty()) {
			try {
				svcCont = encrypt(key, rspBody);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
				.append("<a:AdcSiInterfaceResponse xmlns:a=\"").append(NS_SVC).append("\" xmlns:c=\"").append(NS_ENV).append("\">")
				.append("<a:AdcSiInterfaceResult>");
		// element order of AdcSiResponse's propOrder
		String[][] f = { { "BizCode", biz }, { "TransID", transId }, { "ActionCode", intOr(req.get("ActionCode")) },
				{ "TimeStamp", now("yyyy-MM-dd HH:mm:ss.SS") }, { "SIAppID", appId }, { "TestFlag", intOr(req.get("TestFlag")) },
				{ "Dealkind", intOr(req.get("Dealkind")) }, { "Priority", intOr(req.get("Priority")) },
				{ "Version", nz(req.get("Version")) }, { "ResultCode", code }, { "ResultMsg", msg },
				{ "OrigIP", "127.0.0.1" }, { "Sign", nz(req.get("Sign")) }, { "SvcCont", svcCont } };
		for (String[] kv : f)
			sb.append("<c:").append(kv[0]).append('>').append(esc(kv[1])).append("</c:").append(kv[0]).append('>');
		sb.append("</a:AdcSiInterfaceResult></a:AdcSiInterfaceResponse></soap:Body></soap:Envelope>");
		return sb.toString();
	}

	// ---------------------------------------------------------------- the bizCodes

	static String dispatch(String biz, Element r) throws Refused {
		switch (biz) {
		case "SI102": { // 单点登录: PulseRequest/BODY/token -> PulseResponse/BODY/{CORPACCOUNT,UFID}
			String token = val(r, "Token");
			if (token.isEmpty())
				throw new Refused("2003", "token为空");
			return "<PulseResponse><BODY>" + el("CORPACCOUNT", "corp_" + token) + el("UFID", "uf_" + token) + "</BODY></PulseResponse>";
		}
		case "SI4115": { // 产品余额: ProductFeeRequest/BODY/ECPrdCode
			String prd = known(val(r, "ECPrdCode"));
			return "<ProductFeeResponse><BODY>" + el("ECPrdCode", prd) + el("OwingCharge", "0") + el("ReCharge", "100.00")
					+ "</BODY></ProductFeeResponse>";
		}
		case "SI4126": { // 个人余额: PerBalnceRequest/Body/Userno
			String n = known(val(r, "Userno"));
			return "<PerBalnceResponse><Body><Custaccbalance>" + el("Userno", n) + el("Totalbalnce", "100.00")
					+ el("Monthbalnce", "100.00") + el("Monthrealtime", "0.00") + el("Availbalance", "100.00")
					+ "</Custaccbalance></Body></PerBalnceResponse>";
		}
		case "SI4117": { // 剩余流量: FlowSerachRequest/BODY/{ServNumber,Type}
			String n = known(val(r, "ServNumber"));
			int total = 1024 * prods(n).size();
			return "<FlowSerachResponse><BODY>" + el("GiftLeftCount", String.valueOf(total / 2))
					+ el("AllInLeftValues", String.valueOf(total)) + "</BODY></FlowSerachResponse>";
		}
		case "SI4133": { // 已用流量: UnifiedTrafficRequest/BODY/{MobileNo,QueryType}
			String n = known(val(r, "MobileNo"));
			StringBuilder sb = new StringBuilder("<UnifiedTrafficResponse><BODY>" + el("MobileNo", n) + "<Infolist>");
			int total = 1024 * prods(n).size();
			sb.append("<Totalinfo>").append(el("ResourcesCount", String.valueOf(total))).append(el("UsedresCount", "0"))
					.append(el("ExceedusedCount", "0")).append(el("IeavingsCount", String.valueOf(total))).append("</Totalinfo>");
			for (Prod p : prods(n))
				sb.append("<Giftinfo>").append(el("Prodid", p.code)).append(el("Resources", "1024")).append(el("Leavings", "1024"))
						.append(el("Resunit", "MB")).append(el("Enddate", p.end)).append("</Giftinfo>");
			return sb.append("</Infolist></BODY></UnifiedTrafficResponse>").toString();
		}
		case "SI536": { // 停开机: OpenOrCancelServiceRequest/BODY/{SICode,MobileNo,NCode,Stype}
			String n = known(val(r, "MobileNo")), ncode = val(r, "NCode"), stype = val(r, "Stype");
			if ("11".equals(ncode) && "2".equals(stype))
				runCode.put(n, "US30");
			else if ("12".equals(ncode) && "7".equals(stype))
				runCode.put(n, "US10");
			else
				throw new Refused("2004", "不支持的NCode/Stype: " + ncode + "/" + stype);
			return "";
		}
		case "SI4136": { // 停开机状态: CustProdInfoQueryRequest/GroupId
			String n = known(val(r, "GroupId"));
			return "<CustProdInfoQueryResponse><Custprodinfo>" + el("GroupId", n) + el("Status", status(n))
					+ "</Custprodinfo></CustProdInfoQueryResponse>";
		}
		case "SI4131": { // 个人信息: SubInfoQueryRequest/QuerySelect/ServNumber
			String n = known(val(r, "ServNumber"));
			return "<SubInfoQueryResponse><SubInfo>" + el("CustId", "C" + n) + el("SubsId", "S" + n) + el("SubsName", "用户" + n)
					+ el("ServNumber", n) + el("Brand", "M2M") + el("ProdId", startProducts.get(0)) + el("AcctId", "A" + n)
					+ el("Status", status(n)) + el("BeginTime", "2020-01-01 00:00:00") + el("Region", "200")
					+ "</SubInfo></SubInfoQueryResponse>";
		}
		case "SI4120": { // 集团信息: EcQueryRequest/BODY/ECCode
			String ec = known(val(r, "ECCode"));
			return "<EcQueryResponse>" + el("ECCode", ec) + el("CustID", "EC" + ec) + el("ECName", "集团" + ec) + "</EcQueryResponse>";
		}
		case "SI036": { // 可选包: MemberSubprodutQueryRequest/Body/{SICode,ECPrdCode}
			String prd = known(val(r, "ECPrdCode"));
			StringBuilder sb = new StringBuilder("<MemberSubprodutQueryResponse>");
			for (Prod p : prods(prd))
				sb.append("<ProductInfo>").append(el("Region", "200")).append(el("ProductCode", p.code))
						.append(el("SubsProdid", p.subId)).append("</ProductInfo>");
			return sb.append("</MemberSubprodutQueryResponse>").toString();
		}
		case "SI4123": { // 套餐查询: OperationRequest/BODY/{ServNumber,QueryType,ProdCode}
			String n = known(val(r, "ServNumber")), only = val(r, "ProdCode");
			StringBuilder sb = new StringBuilder("<OperationResponse><BODY><ProdChInfoList>");
			for (Prod p : prods(n)) {
				if (!only.isEmpty() && !only.equals(p.code))
					continue;
				sb.append("<ProdChInfo>").append(el("ServNumber", n)).append(el("SubSprodId", p.subId)).append(el("ProdId", p.code))
						.append(el("TariffitemName", p.code)).append(el("BegiTime", p.begin)).append(el("Endtime", p.end))
						.append(el("GrpProdCode", p.grpProdCode)).append(el("ProdStatus", "1"));
				if ("I00010100085".equals(p.code))
					sb.append("<SubServiceEntityList><Service>").append(el("ServiceCode", "S00010100085")).append("<ProParaList><ProPara>")
							.append(el("ParaId", "M2M_StopOrResume")).append(el("ParaValue", gprs(n))).append("</ProPara><ProPara>")
							.append(el("ParaId", "M2M_Type")).append(el("ParaValue", "1")).append("</ProPara></ProParaList></Service></SubServiceEntityList>");
				sb.append("</ProdChInfo>");
			}
			return sb.append("</ProdChInfoList></BODY></OperationResponse>").toString();
		}
		case "SI4104": { // 成员操作 (GPRS停开 5/6, APN 0/4): PULSEREQUEST/BODY/{ECCode,PrdOrdNum,Member*,AreaCode}
			String ec = val(r, "ECCode"), prd = val(r, "PrdOrdNum");
			StringBuilder members = new StringBuilder();
			List<Element> ms = all(r, "Member");
			if (ms.isEmpty())
				throw new Refused("2005", "没有Member");
			for (Element m : ms) {
				String n = known(mobile(m)), opt = childVal(m, "OptType", "OpType");
				if ("5".equals(opt))
					gprsFlag.put(n, "1");
				else if ("6".equals(opt))
					gprsFlag.put(n, "0");
				else if (!"0".equals(opt) && !"4".equals(opt))
					throw new Refused("2004", "不支持的OptType: " + opt);
				Order o = order(n, "4");
				members.append("<Member>").append(el("OptType", opt)).append(el("Mobile", n))
						.append(el("ApplyCode", o.no)).append("</Member>");
			}
			return "<PULSERESPONSE><BODY>" + el("ECCode", ec) + el("PrdOrdNum", prd) + el("Result", "0") + members
					+ "</BODY></PULSERESPONSE>";
		}
		case "SI4113": { // 套餐订购校验: OrderCheckRequest/BODY/{ECCode,ProductList*,CustInfo,servnumber,RecType}
			String target = val(r, "servnumber");
			if (target.isEmpty())
				target = val(r, "ECCode");
			known(target);
			Order o = new Order();
			o.no = nextOrderNo();
			o.number = target;
			o.status = "0";
			for (Element pl : all(r, "ProductList")) {
				String op = childVal(pl, "OpType"), code = childVal(pl, "SuPrdCode"), sub = childVal(pl, "SubSprodId");
				if ("4".equals(op) && find(target, code, sub) == null)
					throw new Refused("2006", target + "未订购" + code + (sub.isEmpty() ? "" : "(" + sub + ")"));
				o.changes.add(new String[] { op, code, sub, "", param(pl, "M2M_StopOrResume") });
			}
			orders.put(o.no, o);
			return "<OrderCheckResponse><BODY>" + el("CrmApplyCode", o.no) + el("ResultCode", "0") + el("Message", "校验通过")
					+ "</BODY></OrderCheckResponse>";
		}
		case "SI4124": { // 费用查询: FeeQueryRequest/Body/{Custinfo,Orderseq}
			Order o = orders.get(val(r, "Orderseq"));
			if (o == null)
				throw new Refused("2002", "订单不存在: " + val(r, "Orderseq"));
			return "<FeeQueryResponse><Body><Custinfo>" + el("Custid", val(r, "Custid")) + el("Custtype", val(r, "Custtype"))
					+ el("Mobile", o.number) + "</Custinfo><Feeinfolist>" + el("Orderseq", o.no) + el("Fee", "0")
					+ "</Feeinfolist></Body></FeeQueryResponse>";
		}
		case "SI4114": { // 订单提交: OrderSubmitRequest/BODY/{CrmApplyCode,CustInfo,servnumber}
			Order o = orders.get(val(r, "CrmApplyCode"));
			if (o == null)
				throw new Refused("2002", "订单不存在: " + val(r, "CrmApplyCode"));
			if (!"0".equals(o.status))
				throw new Refused("2007", "订单已提交: " + o.no);
			apply(o);
			o.status = "4";
			return "<OrderSubmitResponse><BODY>" + el("CrmApplyCode", o.no) + "</BODY></OrderSubmitResponse>";
		}
		case "SI4130": { // 成员套餐: <root>/CustInfo/User/{ECPrdCode,Member*/{OptType,Mobile,Products/Product*}}
			String grp = val(r, "ECPrdCode", "eCPrdCode");
			String crm = "";
			List<Element> ms = all(r, "Member");
			if (ms.isEmpty())
				throw new Refused("2005", "没有Member");
			for (Element m : ms) {
				String n = known(mobile(m));
				Order o = new Order();
				o.no = nextOrderNo();
				o.number = n;
				for (Element p : all(m, "Product")) {
					String op = childVal(p, "OptType", "OpType"), code = childVal(p, "ProductCode"), sub = childVal(p, "MemberNum");
					if ("4".equals(op) && find(n, code, sub) == null)
						throw new Refused("2006", n + "未订购" + code);
					o.changes.add(new String[] { op, code, sub, grp, param(p, "M2M_StopOrResume") });
				}
				apply(o);
				o.status = "4";
				orders.put(o.no, o);
				crm = o.no;
			}
			return "<MemberOrderResponse>" + el("ResultCode", "0") + el("ResultMessage", "成功") + el("CrmApplyCode", crm)
					+ "</MemberOrderResponse>";
		}
		case "SI4122": { // 订单查询: OperationRequest/BODY/{OrderId,ServNumber,CustId,CustType}
			known(val(r, "ServNumber"));
			Order o = orders.get(val(r, "OrderId"));
			if (o == null)
				throw new Refused("2002", "订单不存在: " + val(r, "OrderId"));
			return "<OperationResponse><BODY><OrderInfoList><OrderInfo>" + el("OrderId", o.no) + el("ServNumber", o.number)
					+ el("Status", o.status) + "</OrderInfo></OrderInfoList></BODY></OperationResponse>";
		}
		default:
			throw new Refused("1001", "未知的BizCode: " + biz);
		}
	}

	// ---------------------------------------------------------------- state helpers

	static String known(String n) throws Refused {
		if (n == null || n.isEmpty() || unknown.contains(n))
			throw new Refused("2001", "号码不存在: " + n);
		return n;
	}

	static String status(String n) {
		return runCode.getOrDefault(n, "US10");
	}

	static String gprs(String n) {
		return gprsFlag.getOrDefault(n, "0");
	}

	static List<Prod> prods(String n) {
		return products.computeIfAbsent(n, k -> {
			List<Prod> l = new ArrayList<>();
			for (String c : startProducts)
				l.add(prod(c, "2020-01-01 00:00:00", ""));
			return l;
		});
	}

	static Prod prod(String code, String begin, String grp) {
		Prod p = new Prod();
		p.subId = String.valueOf(5100000000L + ++seq);
		p.code = code;
		p.begin = begin;
		p.end = "2099-12-31 23:59:59";
		p.grpProdCode = grp;
		return p;
	}

	static Prod find(String n, String code, String sub) {
		for (Prod p : prods(n))
			if (sub.isEmpty() ? p.code.equals(code) : p.subId.equals(sub))
				return p;
		return null;
	}

	/** Applies an order's product changes: 0 adds, 4 removes, 2 changes parameters (M2M_StopOrResume). */
	static void apply(Order o) {
		for (String[] c : o.changes) {
			if ("0".equals(c[0]) && !c[1].isEmpty())
				prods(o.number).add(prod(c[1], now("yyyy-MM-dd HH:mm:ss"), c[3]));
			else if ("4".equals(c[0]))
				prods(o.number).remove(find(o.number, c[1], c[2]));
			if (!c[4].isEmpty())
				gprsFlag.put(o.number, c[4]);
		}
	}

	static Order order(String n, String status) {
		Order o = new Order();
		o.no = nextOrderNo();
		o.number = n;
		o.status = status;
		orders.put(o.no, o);
		return o;
	}

	static String nextOrderNo() {
		return "BO" + now("yyyyMMdd") + String.format("%06d", ++seq % 1000000);
	}

	// ---------------------------------------------------------------- XML helpers

	static Document parse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
	}

	static String name(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	static List<Element> all(Element e, String name) {
		List<Element> l = new ArrayList<>();
		NodeList nl = e.getElementsByTagName("*");
		for (int i = 0; i < nl.getLength(); i++)
			if (name(nl.item(i)).equalsIgnoreCase(name))
				l.add((Element) nl.item(i));
		return l;
	}

	static Element first(Element e, String... names) {
		NodeList nl = e.getElementsByTagName("*");
		for (int i = 0; i < nl.getLength(); i++)
			for (String name : names)
				if (name(nl.item(i)).equalsIgnoreCase(name))
					return (Element) nl.item(i);
		return null;
	}

	/** Trimmed text of the first descendant with one of the names (any case), "" if none. */
	static String val(Element e, String... names) {
		Element f = first(e, names);
		return f == null ? "" : f.getTextContent().trim();
	}

	/** Same as val, over direct children only. */
	static String childVal(Element e, String... names) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				for (String name : names)
					if (name(n).equalsIgnoreCase(name))
						return n.getTextContent().trim();
		return "";
	}

	/** The number of a Member element: a child named like a number, else any text that looks like one. */
	static String mobile(Element m) {
		String n = childVal(m, "Mobile", "MemberMobile", "ServNumber", "MSISDN", "MobileNo", "Mp");
		if (!n.isEmpty())
			return n;
		NodeList nl = m.getElementsByTagName("*");
		for (int i = 0; i < nl.getLength(); i++) {
			String t = nl.item(i).getTextContent().trim();
			if (t.matches("1\\d{10}(\\d{2})?"))
				return t;
		}
		return "";
	}

	/** Value of a named parameter (PramsList PramName/PramValue or Param ParamCode/ParamValue) under e, "" if none. */
	static String param(Element e, String id) {
		for (Element p : all(e, "PramsList"))
			if (id.equals(childVal(p, "PramName")))
				return childVal(p, "PramValue");
		for (Element p : all(e, "Param"))
			if (id.equals(childVal(p, "ParamCode")))
				return childVal(p, "ParamValue");
		return "";
	}

	static String el(String name, String v) {
		return "<" + name + ">" + esc(v) + "</" + name + ">";
	}

	static String esc(String s) {
		return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	static String intOr(String s) {
		return s == null || s.trim().isEmpty() ? "0" : s.trim();
	}

	static String now(String fmt) {
		return new SimpleDateFormat(fmt).format(new Date());
	}

	static void log(String s) {
		System.out.println(now("HH:mm:ss.SSS") + " " + s.replaceAll(">\\s+<", "><"));
	}

	static String fault(String code, String msg) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>" + esc(msg)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
	}

	// ---------------------------------------------------------------- 3DES, as Des3AdcUtils

	/** Key: MD5 of the ASCII key text, zero-padded to 24 bytes. Text: UTF-16LE. Base64 outside. */
	static Cipher cipher(int mode, String keyStr) throws Exception {
		byte[] key = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyStr.getBytes(StandardCharsets.US_ASCII)), 24);
		Cipher c = Cipher.getInstance("desede/ECB/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key)));
		return c;
	}

	static String encrypt(String keyStr, String text) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, keyStr).doFinal(text.getBytes(StandardCharsets.UTF_16LE)));
	}

	static String decrypt(String keyStr, String b64) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, keyStr).doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_16LE);
	}

	// ---------------------------------------------------------------- Sign (--sign)

	static String sign(String appId, String timeStamp) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((signKey + "+" + appId + "+" + timeStamp).getBytes(StandardCharsets.UTF_8));
			return HexFormat.of().withUpperCase().formatHex(md5);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- WSDL

	static String wsdl(String address) {
		String req = "";
		for (String[] f : new String[][] { { "BizCode", "string" }, { "TransID", "string" }, { "TimeStamp", "string" },
				{ "ActionCode", "int" }, { "SIAppID", "string" }, { "TestFlag", "int" }, { "Dealkind", "int" },
				{ "Priority", "int" }, { "Sign", "string" }, { "Version", "string" }, { "SvcCont", "string" } })
			req += xsEl(f[0], f[1]);
		String rsp = "";
		for (String[] f : new String[][] { { "BizCode", "string" }, { "TransID", "string" }, { "ActionCode", "int" },
				{ "TimeStamp", "string" }, { "SIAppID", "string" }, { "TestFlag", "int" }, { "Dealkind", "int" },
				{ "Priority", "int" }, { "Version", "string" }, { "ResultCode", "string" }, { "ResultMsg", "string" },
				{ "OrigIP", "string" }, { "Sign", "string" }, { "SvcCont", "string" } })
			rsp += xsEl(f[0], f[1]);
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<wsdl:definitions xmlns:wsdl=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\""
				+ " xmlns:s=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"" + NS_SVC + "\" xmlns:c=\"" + NS_ENV + "\""
				+ " targetNamespace=\"" + NS_SVC + "\">\n"
				+ "<wsdl:types>\n"
				+ "<s:schema elementFormDefault=\"qualified\" targetNamespace=\"" + NS_ENV + "\">\n"
				+ "<s:complexType name=\"AdcSiRequest\"><s:sequence>" + req + "</s:sequence></s:complexType>\n"
				+ "<s:complexType name=\"AdcSiResponse\"><s:sequence>" + rsp + "</s:sequence></s:complexType>\n"
				+ "</s:schema>\n"
				+ "<s:schema elementFormDefault=\"qualified\" targetNamespace=\"" + NS_SVC + "\">\n"
				+ "<s:import namespace=\"" + NS_ENV + "\"/>\n"
				+ "<s:element name=\"AdcSiInterface\"><s:complexType><s:sequence>"
				+ "<s:element minOccurs=\"0\" name=\"request\" type=\"c:AdcSiRequest\"/></s:sequence></s:complexType></s:element>\n"
				+ "<s:element name=\"AdcSiInterfaceResponse\"><s:complexType><s:sequence>"
				+ "<s:element minOccurs=\"0\" name=\"AdcSiInterfaceResult\" type=\"c:AdcSiResponse\"/></s:sequence></s:complexType></s:element>\n"
				+ "</s:schema>\n"
				+ "</wsdl:types>\n"
				+ "<wsdl:message name=\"AdcSiInterfaceSoapIn\"><wsdl:part name=\"parameters\" element=\"tns:AdcSiInterface\"/></wsdl:message>\n"
				+ "<wsdl:message name=\"AdcSiInterfaceSoapOut\"><wsdl:part name=\"parameters\" element=\"tns:AdcSiInterfaceResponse\"/></wsdl:message>\n"
				+ "<wsdl:portType name=\"ADCInterfaceForSISoap\"><wsdl:operation name=\"AdcSiInterface\">"
				+ "<wsdl:input message=\"tns:AdcSiInterfaceSoapIn\"/><wsdl:output message=\"tns:AdcSiInterfaceSoapOut\"/>"
				+ "</wsdl:operation></wsdl:portType>\n"
				+ "<wsdl:binding name=\"ADCInterfaceForSISoap\" type=\"tns:ADCInterfaceForSISoap\">"
				+ "<soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
				+ "<wsdl:operation name=\"AdcSiInterface\"><soap:operation soapAction=\"" + NS_SVC + "AdcSiInterface\" style=\"document\"/>"
				+ "<wsdl:input><soap:body use=\"literal\"/></wsdl:input><wsdl:output><soap:body use=\"literal\"/></wsdl:output>"
				+ "</wsdl:operation></wsdl:binding>\n"
				+ "<wsdl:service name=\"ADCInterfaceForSI\"><wsdl:port name=\"ADCInterfaceForSISoap\" binding=\"tns:ADCInterfaceForSISoap\">"
				+ "<soap:address location=\"" + esc(address) + "\"/></wsdl:port></wsdl:service>\n"
				+ "</wsdl:definitions>\n";
	}

	static String xsEl(String name, String type) {
		return "<s:element " + ("int".equals(type) ? "" : "minOccurs=\"0\" ") + "name=\"" + name + "\" type=\"s:" + type + "\"/>";
	}
}
