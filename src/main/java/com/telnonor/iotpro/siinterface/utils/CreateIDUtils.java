package com.telnonor.iotpro.siinterface.utils;

import com.telnonor.base.utils.DateTimeUtil;
import com.telnonor.redis.JredisClient;

import java.text.DecimalFormat;

import javax.annotation.PreDestroy;

import redis.clients.jedis.Jedis;

public class CreateIDUtils {
	@PreDestroy
	public void destory(){
		
	}	
	
	public static String generateBatchNo(String prefix) {
		return null;
	}
	
	public static String generateDeptCode(String pattern){
		return null;
	}
	
    public static final DecimalFormat DET_FORMAT = new DecimalFormat("000");  
    // 按日期在redis有序集合中自增计数，生成流水号
    public static  String generateTransID() {  
    	String key = "SI";
    	String member = DateTimeUtil.getCurrentDate("yyyyMMdd");
    	Double number = null;
    	String orderNo = null;
    	Jedis jedis = null;
		try {
			jedis = JredisClient.getConn();
			// zincrby adds the member with score 1 on its first call of the day and returns the
			// stored score, so concurrent calls each get their own number.
			number = jedis.zincrby(key, 1, member);
			DecimalFormat countFormat = new DecimalFormat("0000000000");
			orderNo = key+member+countFormat.format(number);
		} catch (Exception e) {
			
			e.printStackTrace();
		}finally {
			JredisClient.closeConn(jedis);
		}
    	// Null when any Redis call throws.
    	return orderNo;
    }  
    
    
    
}
