// SCORM 2004 API for the package in frame.html; values go to and come from the player (AndroidFunction).
var API_1484_11 = {
    Initialize: function (parameter) { return "true"; },
    Terminate: function (parameter) { return "true"; },
    GetValue: function (name) { return AndroidFunction.getData(name); },
    SetValue: function (name, value) { AndroidFunction.setData(name, String(value)); return "true"; },
    Commit: function (parameter) { return "true"; },
    GetLastError: function () { return "0"; },
    GetErrorString: function (code) { return ""; },
    GetDiagnostic: function (code) { return ""; }
};
