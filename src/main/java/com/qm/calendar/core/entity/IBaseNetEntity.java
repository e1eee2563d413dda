package com.qm.calendar.core.entity;

/**
 * NetEntity基类
 */

public interface IBaseNetEntity {
}
