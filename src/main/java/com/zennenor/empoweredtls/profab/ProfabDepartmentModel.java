/*
 * Holds a department's ID, code and name. It can be built empty, leaving 0 and nulls, or with all
 * three values at once.
 */
package com.zennenor.empoweredtls.profab;

public class ProfabDepartmentModel {

    private int DepartmentID;
    private String DepartmentName;
    private String  DepartmentCode;

    /**
     * Arguments come in the order ID, code, name, which differs from the order the fields are
     * declared in.
     */
    public ProfabDepartmentModel(int departmentId, String departmentCode, String departmentName) {
        DepartmentID = departmentId;
        DepartmentCode = departmentCode;
        DepartmentName = departmentName;
    }

    public ProfabDepartmentModel(){

    }

    public String getDepartmentCode() {
        return DepartmentCode;
    }

    public int getDepartmentID() {
        return DepartmentID;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentCode(String departmentCode) {
        DepartmentCode = departmentCode;
    }

    public void setDepartmentID(int departmentID) {
        DepartmentID = departmentID;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
