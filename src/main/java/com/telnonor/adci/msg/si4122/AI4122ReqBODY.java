package com.telnonor.adci.msg.si4122;

import com.telnonor.iotpro.siinterface.entity.OperationRequestBody;

/**
 * SI4122 订单查询请求报文体，字段同OperationRequestBody（CustId、CustType、OrderId、ServNumber）
 */
public class AI4122ReqBODY extends OperationRequestBody {
}
