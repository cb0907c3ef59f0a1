/*
 * Holds a device and card record for one mobile number as plain string properties, which XStream
 * maps to the root element IMEIResponse. No field carries its own alias, so XStream names each
 * child element exactly after the field, giving tags such as MobileNo, IMSI and IfOlour with that
 * capitalisation. Every value stays a String, including the 1/0 flags and the numeric counts, so
 * callers compare flags with string equality and parse numbers themselves. The getters and setters
 * only read and write the fields, with no checks or conversion.
 */
package com.telnonor.iotpro.siinterface.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * IMEISJ告警参数
 */
@XStreamAlias("IMEIResponse")
public class IMEIResponseBody
{    
    /** 手机号 */
    private String MobileNo;
    
    /** 签约服务识别码 */
    private String IMSI;
    
    /** UIM卡安装时间 */
    private String StartTime;
    
    /** UIM卡最后维护时间 */
    private String EndTime;
    
    /** 终端设备型号和规格，如亿达SIEMENS S8 */
    private String TerModel;
    
    /** 设备投产时间 */
    private String MarketTime;
    
    /** 设备挂网状态，1挂网，0不挂网 */
    private String State;
    
    /** 支持彩色，1是，0否 */
    private String IfOlour;
    
    /** 是否支持GPRS，1是，0否 */
    private String IfGPRS;
    
    /** 支持彩信，1是，0否 */
    private String Ifmms;
    
    /** 是否支持JAVA，1是，0否 */
    private String IfJAVA;
    
    /** 支持wap，1是，0否 */
    private String IfWAP;
    
    /** 待机时间 */
    private String WaitTime;
    
    /** 终端重量 */
    private String Weight;
    
    /** 支持君子开盖 */
    private String IfOpen;
    
    /** 支持双屏 */
    private String IfDoubleScreen;
    
    /** 终端操作系统 */
    private String Operate;
    
    /** 支持照相、录像 */
    private String IfVidicon;
    
    /** 设备分辨率，如8000 */
    private String Resolving;
    
    /** 终端颜色数，如65536 */
    private String Colours;

    /**
     * Returns the text as parsed or set, or null when the element was absent, because no field has
     * a default value.
     */
    public String getMobileNo()
    {
        return MobileNo;
    }

    /**
     * Only the field name matters to XStream here: renaming this setter leaves the XML unchanged,
     * while renaming the MobileNo field would change the expected tag.
     */
    public void setMobileNo(String mobileNo)
    {
        MobileNo = mobileNo;
    }

    public String getIMSI()
    {
        return IMSI;
    }

    public void setIMSI(String iMSI)
    {
        IMSI = iMSI;
    }

    public String getStartTime()
    {
        return StartTime;
    }

    public void setStartTime(String startTime)
    {
        StartTime = startTime;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public void setEndTime(String endTime)
    {
        EndTime = endTime;
    }

    public String getTerModel()
    {
        return TerModel;
    }

    public void setTerModel(String terModel)
    {
        TerModel = terModel;
    }

    public String getMarketTime()
    {
        return MarketTime;
    }

    public void setMarketTime(String marketTime)
    {
        MarketTime = marketTime;
    }

    /**
     * State holds the raw text, so a test for the mounted state compares against "1" with equals;
     * any other text, and null, matches neither documented value.
     */
    public String getState()
    {
        return State;
    }

    public void setState(String state)
    {
        State = state;
    }

    public String getIfOlour()
    {
        return IfOlour;
    }

    public void setIfOlour(String ifOlour)
    {
        IfOlour = ifOlour;
    }

    public String getIfGPRS()
    {
        return IfGPRS;
    }

    public void setIfGPRS(String ifGPRS)
    {
        IfGPRS = ifGPRS;
    }

    public String getIfmms()
    {
        return Ifmms;
    }

    public void setIfmms(String ifmms)
    {
        Ifmms = ifmms;
    }

    public String getIfJAVA()
    {
        return IfJAVA;
    }

    public void setIfJAVA(String ifJAVA)
    {
        IfJAVA = ifJAVA;
    }

    public String getIfWAP()
    {
        return IfWAP;
    }

    public void setIfWAP(String ifWAP)
    {
        IfWAP = ifWAP;
    }

    /**
     * No unit is attached to WaitTime or Weight; the text is passed on exactly as received.
     */
    public String getWaitTime()
    {
        return WaitTime;
    }

    public void setWaitTime(String waitTime)
    {
        WaitTime = waitTime;
    }

    public String getWeight()
    {
        return Weight;
    }

    public void setWeight(String weight)
    {
        Weight = weight;
    }

    public String getIfOpen()
    {
        return IfOpen;
    }

    public void setIfOpen(String ifOpen)
    {
        IfOpen = ifOpen;
    }

    public String getIfDoubleScreen()
    {
        return IfDoubleScreen;
    }

    public void setIfDoubleScreen(String ifDoubleScreen)
    {
        IfDoubleScreen = ifDoubleScreen;
    }

    public String getOperate()
    {
        return Operate;
    }

    public void setOperate(String operate)
    {
        Operate = operate;
    }

    public String getIfVidicon()
    {
        return IfVidicon;
    }

    public void setIfVidicon(String ifVidicon)
    {
        IfVidicon = ifVidicon;
    }

    public String getResolving()
    {
        return Resolving;
    }

    public void setResolving(String resolving)
    {
        Resolving = resolving;
    }

    /**
     * Colours holds text such as "65536", so arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or empty text.
     */
    public String getColours()
    {
        return Colours;
    }

    public void setColours(String colours)
    {
        Colours = colours;
    }
    
    
    
    
}
