package com.soltavik.converter.model;

/**
 * 单位类型
 */
public enum UnitType {
    /**
     * Declaration order fixes ordinal(): SOURCE is 0 and TARGET is 1.
     */
    SOURCE,       // 源对象
    TARGET,       // 目标对象
}
