/*
 * Records the final state of a lifecycle change order by setting the detail's end date and
 * updating only the master order's state. The update goes through a static copy of the injected
 * database service, which afterPropertiesSet fills in.
 */
package com.telnonor.transmit.service;

import com.telnonor.bh.schedule.task.handler2.BusinessHandlingDBservice;
import com.telnonor.business.entity.BusinessOrderDetail;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AICycleStatusModifyService implements InitializingBean{
    private static Logger log = LoggerFactory.getLogger(AICycleStatusModifyService.class);

    @Autowired
    private BusinessHandlingDBservice businessHandlingDBservice;

    private static BusinessHandlingDBservice staticBusinessHandlingDBservice;

    @Override
    public void afterPropertiesSet() throws Exception {
        staticBusinessHandlingDBservice = businessHandlingDBservice;
    }

    //生命周期变更业务办理成功后，提供终态修改数据库(只修改主订单状态，不修改子订单)
    public static int saveFinalStatusByCycleModify(BusinessOrderDetail detail){
        // Returns 0 on success and 1 if the update throws, including when the static service is
        // still null because the bean has not been initialised yet.
        int flag = 0;
        try {
            detail.setEnd_date(new Date());
            staticBusinessHandlingDBservice.updateOrderMasterState(detail);
        } catch (Exception e) {
            log.error("批量生命周期变更业务办理相关信息变更异常",e);
            // 写入DB失败
            flag = 1;
        }
        return flag;
    }
}
