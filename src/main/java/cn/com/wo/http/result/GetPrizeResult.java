/*
 * Adds no fields or methods to BaseResult; it only gives that result a type of its own.
 */
package cn.com.wo.http.result;

import java.io.Serializable;

public class GetPrizeResult extends BaseResult implements Serializable{
}
