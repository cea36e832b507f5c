/*
 * Adds no fields to BaseResult; it gives the get-code response its own type with a fixed
 * serialVersionUID.
 */
package cn.com.wo.http.result;

public class GetCodeResult extends BaseResult {

    private static final long serialVersionUID = -3802695927856195651L;

}
