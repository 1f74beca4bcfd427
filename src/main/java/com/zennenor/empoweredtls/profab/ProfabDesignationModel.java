/*
 * Holds a designation's ID, code and name together with a department name. All four fields are
 * package-visible, are set only through setters, and start as 0 or null.
 */
package com.zennenor.empoweredtls.profab;

public class ProfabDesignationModel {

    String DepartmentName;

    String DesignationCode;

    int DesignationID;

    String DesignationName;

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDesignationCode() {
        return DesignationCode;
    }

    public int getDesignationID() {
        return DesignationID;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setDesignationCode(String designationCode) {
        DesignationCode = designationCode;
    }

    public void setDesignationID(int designationID) {
        DesignationID = designationID;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }
}
