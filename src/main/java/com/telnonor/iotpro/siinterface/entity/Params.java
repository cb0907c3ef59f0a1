/*
 * Groups Param entries. The implicit list writes each entry as a Param element directly inside the
 * enclosing element, with no list wrapper.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class Params
{
    @XStreamImplicit(itemFieldName = "Param")
    private List<Param> pramsList;

    public List<Param> getPramsList()
    {
        return pramsList;
    }

    public void setPramsList(List<Param> pramsList)
    {
        this.pramsList = pramsList;
    }

}
