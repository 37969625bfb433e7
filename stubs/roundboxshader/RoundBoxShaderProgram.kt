// Stand-in for Samsung's visual-effect library (the rounded-box mask shader), which no registry
// serves. No shader is compiled here: see shader.ShaderProgram.
package roundboxshader

import shader.ShaderProgram

class RoundBoxShaderProgram(source: String) : ShaderProgram(source)
