package com.qm.calendar.core.entity;

/**
 * @describe 本地的Json字符串映射到的实体对象
 */

public interface IBaseJsonEntity {
}
