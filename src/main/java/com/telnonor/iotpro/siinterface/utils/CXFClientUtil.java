/*
 * Sets a 3000 ms connect timeout and a 5000 ms receive timeout on a CXF client proxy by giving its
 * HTTP conduit a new client policy.
 */
package com.telnonor.iotpro.siinterface.utils;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;

public class CXFClientUtil {

	public static final int CXF_CLIENT_CONNECT_TIMEOUT=3000;
	public static final int CXF_CLIENT_RECEIVE_TIMEOUT=5000;
	
	public static void configTimeout(Object service){
		//获取cxf客户端代理
		Client proxy= ClientProxy.getClient(service);
		//获取HTTPConduit
		HTTPConduit conduit= (HTTPConduit)proxy.getConduit();
		// The new policy replaces the conduit's whole existing policy, so none of that policy's
		// other settings carry over.
		HTTPClientPolicy policy= new HTTPClientPolicy();
		policy.setConnectionTimeout(CXF_CLIENT_CONNECT_TIMEOUT);
		policy.setReceiveTimeout(CXF_CLIENT_RECEIVE_TIMEOUT);
		//控制连接超时
		conduit.setClient(policy);
		
	}
}
