package com.zennenor.empoweredtls.offline.staticvalues;

/** Table and column names of the offline database (LXP_DB). */
public class TableConst {

    public static final String USER_INFO = "UserInfo";
    public static final String COURSE_INFO = "CourseInfo";
    public static final String SECTION_INFO = "SectionInfo";
    public static final String MODULE_INFO = "ModuleInfo";
    public static final String COURSE_USER_ASSIGNMENT = "CourseUserAssignment";
    public static final String COURSE_VALUES = "CourseValues";
    public static final String CONTENT_COMPLETION_VALUES = "ContentCompletionValues";

    public static class UserInfo {
        public static final String USER_ID = "userId";
        public static final String USER_NAME = "userName";
        public static final String USER_EMAIL = "userEmail";
        public static final String USER_PASSWORD = "userPassword";
        public static final String ORG_ID = "orgId";
    }

    public static class CourseInfo {
        public static final String COURSE_ID = "courseId";
        public static final String COURSE_CODE = "courseCode";
        public static final String COURSE_TITLE = "courseTitle";
        public static final String LANGUAGE = "language";
        public static final String COURSE_TYPE = "courseType";
        public static final String COURSE_DESCRIPTION = "courseDescription";
        public static final String COURSE_IMAGE = "courseImage";
    }

    public static class SectionInfo {
        public static final String SECTION_ID = "sectionId";
        public static final String COURSE_ID = "courseId";
        public static final String SECTION_NAME = "sectionName";
    }

    public static class ModuleInfo {
        public static final String MODULE_ID = "moduleId";
        public static final String COURSE_ID = "courseId";
        public static final String SECTION_ID = "sectionId";
        public static final String MODULE_TITLE = "moduleTitle";
        public static final String MODULE_DESCRIPTION = "moduleDescription";
        public static final String CONTENT_TYPE = "contentType";
        public static final String CONTENT_PATH = "contentPath";
        public static final String CONTENT_SIZE = "contentSize";
        public static final String CONTENT_LOCAL_PATH = "contentLocalPath";
    }

    public static class CourseUserAssignment {
        public static final String LINK_ID = "linkId";
        public static final String USER_ID = "userId";
        public static final String COURSE_ID = "courseId";
        public static final String ORG_ID = "orgId";
    }

    public static class CourseValues {
        public static final String ID = "id";
        public static final String USER_ID = "userId";
        public static final String ORG_ID = "orgId";
        public static final String COURSE_ID = "courseId";
        public static final String MODULE_ID = "moduleId";
        public static final String VAR_NAME = "varName";
        public static final String VAR_VALUE = "varValue";
        public static final String IS_SENT = "isSent";
        public static final String DATE_TIME = "dateTime";
    }

    public static class ContentCompletionValues {
        public static final String ID = "id";
        public static final String USER_ID = "userId";
        public static final String ORG_ID = "orgId";
        public static final String COURSE_ID = "courseId";
        public static final String MODULE_ID = "moduleId";
        public static final String IS_SENT = "isSent";
        public static final String DATE_TIME = "dateTime";
    }
}
