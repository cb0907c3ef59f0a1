package com.telnonor.iotpro.siinterface.entity;

/**
 * BODY of ADCProvisioningRequest.
 */
public class ADCProvisioningRequestBody {
}
