package com.telnonor.iotpro.siinterface.entity;

/**
 * Body of MobileFlowListRequest.
 */
public class MobileFlowListRequestBody {
}
