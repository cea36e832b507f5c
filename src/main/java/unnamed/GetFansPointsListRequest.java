/*
 * Requests one page of a fan's points list, filtered by a points type. The constructor stores
 * fansId, pointsType and the inherited paging fields. buildParams signs the request and emits
 * fansid, pageno, pagesize and ptype, and the UTF-8 JSON reply is parsed into
 * GetFansPointsListResult.
 */
package unnamed;

import cn.com.wo.http.json.JsonParser;
import cn.com.wo.http.result.BaseResult;
import cn.com.wo.http.result.GetFansPointsListResult;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class GetFansPointsListRequest extends BaseRequest implements Request
{
  private String fansId;
  /**
   * Sent as the ptype parameter.
   */
  private int pointsType;
  
  /**
   * Argument order is fansId, pointsType, pageSize, pageNo, so (id, 2, 20, 1) asks for page 1 of
   * size 20 with ptype 2.
   */
  public GetFansPointsListRequest(String paramString, int paramInt1, int paramInt2, int paramInt3)
  {
    this.fansId = paramString;
    this.pointsType = paramInt1;
    this.pageSize = paramInt2;
    this.pageNo = paramInt3;
  }
  
  public final String buildParams()
  {
    RequestParams localRequestParams = new RequestParams();
    localRequestParams.signed = true;
    localRequestParams.addParam("fansid", this.fansId);
    localRequestParams.addParam("pageno", this.pageNo);
    localRequestParams.addParam("pagesize", this.pageSize);
    localRequestParams.addParam("ptype", this.pointsType);
    return localRequestParams.build();
  }
  
  protected final BaseResult parseResponse(ByteArrayOutputStream paramByteArrayOutputStream)
  {
    // Null on a decode failure.
    BaseResult localBaseResult = null;
    try
    {
      localBaseResult = (BaseResult)new JsonParser().parse(new String(paramByteArrayOutputStream.toByteArray(), "utf-8"), GetFansPointsListResult.class);
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
    }
    return localBaseResult;
  }
  
  public final String getUrl()
  {
    return "http://203.0.113.1:8080/fansclient/pc/getfanspointslist.do";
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
