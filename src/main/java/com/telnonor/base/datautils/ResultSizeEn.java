package com.telnonor.base.datautils;

/**
 * 结果集大小类型，仅作为BaseModuleDao的类型参数使用
 */
public enum ResultSizeEn {
}
