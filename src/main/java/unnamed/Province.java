/*
 * Serializable holder for a province id, a province name and its list of CityInfo entries, read
 * and written through plain getters and setters.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
 * 省份
 */
public class Province implements Serializable{
    /**
     * A fixed serialVersionUID lets saved instances still load while the fields stay compatible.
     */
    private static final long serialVersionUID = -3083784719612713109L;
    /** 省份id*/
    private String provinceId;
    /** 省份name*/
    private String provinceName;

    /** 城市列表**/
    private List<CityInfo> citys = new ArrayList<CityInfo>();

    public List<CityInfo> getCitys() {
        return citys;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * This replaces the list reference. Passing null makes getCitys return null instead of the
     * empty list set at construction.
     */
    public void setCitys(List<CityInfo> citys) {
        this.citys = citys;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
