package com.norravex.wld.event;

/**
 * 获取消息总数量
 */
public class MessageCountEvent {
}
