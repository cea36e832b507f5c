/*
 * Fetches one page of collection data for a fan id. The constructor stores the id plus the
 * inherited paging fields, and buildParams emits fansid, pageno and pagesize in a signed parameter
 * set. parseResponse maps the UTF-8 JSON reply onto GetCollectionResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetCollectionResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetCollectionRequest extends BaseRequest implements Request
{
  private String fansId;
  
  /**
   * Argument order is fansId, pageSize, pageNo; swapping the two ints would request page 20 of
   * size 1 instead of page 1 of size 20.
   */
  public GetCollectionRequest(String paramString, int paramInt1, int paramInt2)
  {
    this.fansId = paramString;
    this.pageSize = paramInt1;
    this.pageNo = paramInt2;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.signed = true;
    localRequestParams.addParam("fansid", this.fansId);
    localRequestParams.addParam("pageno", this.pageNo);
    localRequestParams.addParam("pagesize", this.pageSize);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    // Null is returned when the byte-to-string decode throws; the exception is only printed.
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetCollectionResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/pc/getcollection.do";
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
