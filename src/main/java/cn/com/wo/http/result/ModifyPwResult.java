/*
 * Adds no fields; callers read only the base code and message.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

/**
 * 修改密码的返回结果.
 */
public class ModifyPwResult extends BaseResult implements Serializable {

    private static final long serialVersionUID = -8907186339906318643L;
}
