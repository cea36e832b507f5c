/*
 * Sends a password-reset request. The constructor stores four strings, and buildParams turns them
 * into a signed parameter string. parseResponse decodes the reply bytes as UTF-8 JSON into a
 * ForgetPwResult, getUrl returns a fixed endpoint, and isCacheable reports false.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.ForgetPwResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class ForgetPwRequest
  extends BaseRequest
  implements Request
{
  private String newPw;
  private String bindType;
  private String bindCode;
  private String checkCode;
  
  /**
   * Arguments come in the order bindType, bindCode, checkCode, newPw, but buildParams emits them
   * in a different order, with newpw first.
   */
  public ForgetPwRequest(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.bindType = paramString1;
    this.bindCode = paramString2;
    this.checkCode = paramString3;
    this.newPw = paramString4;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    // The signed flag is set before any parameter is added, as in every signed request in this
    // package.
    localRequestParams.signed = true;
    localRequestParams.addParam("newpw", this.newPw);
    localRequestParams.addParam("bindtype", this.bindType);
    localRequestParams.addParam("bindcode", this.bindCode);
    localRequestParams.addParam("checkcode", this.checkCode);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    // Stays null if the UTF-8 decode throws; the stack trace is printed and null is returned, so
    // callers must check for it.
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), ForgetPwResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/login/forgetpw.do";
  }
  
  public final boolean isCacheable()
  {
    return false;
  }
  
  public final BaseRequest getRequest()
  {
    return this;
  }
}
