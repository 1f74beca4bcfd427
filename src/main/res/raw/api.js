// SCORM 1.2 API for the package in frame.html; values go to and come from the player (AndroidFunction).
var API = {
    LMSInitialize: function (parameter) { return "true"; },
    LMSFinish: function (parameter) { return "true"; },
    LMSGetValue: function (name) { return AndroidFunction.getData(name); },
    LMSSetValue: function (name, value) { AndroidFunction.setData(name, String(value)); return "true"; },
    LMSCommit: function (parameter) { return "true"; },
    LMSGetLastError: function () { return "0"; },
    LMSGetErrorString: function (code) { return ""; },
    LMSGetDiagnostic: function (code) { return ""; }
};
