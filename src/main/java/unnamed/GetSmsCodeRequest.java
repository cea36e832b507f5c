/*
 * Requests a GetCodeResult for an msisdn and msgType, optionally with a fan id. buildParams emits
 * msisdn, msgtype and fansid without setting the signed flag. parseResponse decodes the UTF-8 JSON
 * reply into GetCodeResult, or returns null if decoding throws.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCodeResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetSmsCodeRequest extends BaseRequest implements Request
{
  private String msisdn;
  private String msgType;
  /**
   * Set only by the three-argument constructor; otherwise it stays null.
   */
  private String fansId;
  
  public GetSmsCodeRequest(String paramString1, String paramString2)
  {
    this.msisdn = paramString1;
    this.msgType = paramString2;
  }
  
  public GetSmsCodeRequest(String paramString1, String paramString2, String paramString3)
  {
    this.msisdn = paramString1;
    this.msgType = paramString2;
    this.fansId = paramString3;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    // msisdn and msgtype use the true third argument, while fansid uses the two-argument form.
    localRequestParams.addParam("msisdn", this.msisdn, true);
    localRequestParams.addParam("msgtype", this.msgType, true);
    // With the two-argument constructor, this passes null as the fansid value.
    localRequestParams.addParam("fansid", this.fansId);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetCodeResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/login/getsmscode.do";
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
