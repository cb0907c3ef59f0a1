/*
 * Receives messages from an AMQP listener container and passes each message body to one of ten
 * batch schedulers, chosen by the message's received routing key. The body is decoded as a String
 * using the platform default charset. The routing key is compared case-insensitively against the
 * queue constants in a fixed order, and only the first match receives the body through addData. A
 * key that matches none of them is only logged. The schedulers are injected field by field, so the
 * listener has to be a container-managed bean before messages reach onMessage.
 */
package com.telnonor.bh.schedule.task.handler2.litener;

import com.telnonor.bh.schedule.task.batchHandler3.CardBatchOffOnReserveScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.CardBatchOffOnScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.CycleStatusBatchModifyScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.FunctionBatchOffOnScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.PackageBatchAddScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.PackageBatchAlterScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.RoamingGPRSBatchOffOnScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.RuleBatchAlterScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.SmsBatchOffOnScheduler;
import com.telnonor.bh.schedule.task.batchHandler3.VoiceBatchOffOnScheduler;
import com.telnonor.iotpro.siinterface.utils.ADCInterfaceConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageListener;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * MQ消费监听，按路由键把消息分发到对应的批处理调度器
 */
public class TopicLitener implements MessageListener {

    private static Logger logger = LoggerFactory.getLogger(TopicLitener.class);

    /**
     * Each injected scheduler below is the only target for one routing key, so adding a batch type
     * means adding a field here and a branch in onMessage.
     */
    @Autowired
    FunctionBatchOffOnScheduler functionBatchOffOnScheduler;

    @Autowired
    CardBatchOffOnReserveScheduler cardBatchOffOnReserveScheduler;

    @Autowired
    CardBatchOffOnScheduler cardBatchOffOnScheduler;

    @Autowired
    PackageBatchAlterScheduler packageBatchAlterScheduler;

    @Autowired
    PackageBatchAddScheduler packageBatchAddScheduler;

    @Autowired
    RuleBatchAlterScheduler ruleBatchAlterScheduler;

    @Autowired
    CycleStatusBatchModifyScheduler cycleStatusBatchModifyScheduler;

    @Autowired
    VoiceBatchOffOnScheduler voiceBatchOffOnScheduler;

    @Autowired
    SmsBatchOffOnScheduler smsBatchOffOnScheduler;

    @Autowired
    RoamingGPRSBatchOffOnScheduler roamingGPRSBatchOffOnScheduler;

    @Override
    public void onMessage(Message message) {
        // The body is logged in full before routing, so a message whose routing key matches no
        // branch still leaves a trace in the log.
        logger.info("Topic queue data:" + new String(message.getBody()));

        // Calling equalsIgnoreCase on the constant returns false for a null routing key, so such a
        // message falls through every branch without being dispatched.
        if (ADCInterfaceConstants.QUEUE_FUNC_BATCH_OFFON.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            functionBatchOffOnScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_CARD_BATCH_OFFON_RESERVE.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            cardBatchOffOnReserveScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_CARD_BATCH_OFFON.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            cardBatchOffOnScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_PACKAGE_BATCH_ALTER.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            packageBatchAlterScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_RULE_BATCH_ALTER.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            ruleBatchAlterScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_PACKAGE_BATCH_ADD.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            packageBatchAddScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_CYCLE_BATCH_MODIFY.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            cycleStatusBatchModifyScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_VOICE_BATCH_OFFON.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            voiceBatchOffOnScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_SMS_BATCH_OFFON.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            smsBatchOffOnScheduler.addData(new String(message.getBody()));
        }
        else if (ADCInterfaceConstants.QUEUE_ROAM_BATCH_OFFON.equalsIgnoreCase(message.getMessageProperties().getReceivedRoutingKey())) {
            // When no branch matches, the method ends here with nothing handed to any scheduler;
            // each branch decodes the body bytes again rather than reusing the logged string.
            roamingGPRSBatchOffOnScheduler.addData(new String(message.getBody()));
        }
    }

}
