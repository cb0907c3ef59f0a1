/*
 * Passes each message from a queue to the scheduler given at construction. The body bytes are
 * decoded with the platform default charset, logged, and handed as a String to addData.
 */
package com.telnonor.bh.schedule.task.handler2.litener;

import com.telnonor.bh.schedule.interfaces.ScheduleTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageListener;

/**
 * MQ消费监听，把单个订单队列的消息交给它的调度器
 */
public class OrderLitener implements MessageListener {

    private static Logger logger = LoggerFactory.getLogger(OrderLitener.class);

    private final ScheduleTask<Object> scheduler;

    public OrderLitener(ScheduleTask<Object> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void onMessage(Message message) {
        logger.info("Order queue data:" + new String(message.getBody()));
        // The body is decoded a second time here rather than reusing the logged string; both
        // decodes give the same text.
        scheduler.addData(new String(message.getBody()));
    }
}
